package io.reactivex.disposables;

/**
 * Stand-in for RxJava 2's {@code Disposable} under its R8 name {@code c_2}: the type the R8-named
 * subscribe calls ({@code observable.f_2.f()}, {@code maybe.j.c()}) return. {@link #of} wraps a
 * library Disposable.
 */
public interface c_2 extends Disposable {

    static c_2 of(final Disposable disposable) {
        if (disposable instanceof c_2) {
            return (c_2) disposable;
        }
        return new c_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
