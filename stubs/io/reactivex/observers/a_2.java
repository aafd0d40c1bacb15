package io.reactivex.observers;

/**
 * Stand-in for RxJava 2's {@code DisposableObserver} under its R8 name {@code a_2}: subclasses write
 * onNext, onError and onComplete.
 */
public abstract class a_2<T> extends DisposableObserver<T> {
}
