package io.reactivex.observers;

/**
 * Stand-in for RxJava 2's {@code DisposableSingleObserver} under its R8 name {@code b_2}:
 * {@code a(value)} is onSuccess. Subclasses write {@code a} and {@code onError}.
 */
public abstract class b_2<T> extends DisposableSingleObserver<T> {

    /** onSuccess */
    public abstract void a(T value);

    @Override
    public final void onSuccess(T value) {
        a(value);
    }
}
