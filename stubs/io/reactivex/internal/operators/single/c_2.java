package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;

/**
 * Stand-in for RxJava 2's {@code SingleDoFinally} under its R8 name {@code c_2} (source, action):
 * hands on to {@code Single.doFinally}. {@code b(SingleObserver)} = subscribe.
 */
public final class c_2<T> extends Single<T> {

    private final Single<T> upstream;

    public c_2(SingleSource<T> source, Action onFinally) {
        this.upstream = Single.wrap(source).doFinally(onFinally);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        upstream.subscribe(observer);
    }

    /** Single.subscribe(SingleObserver) */
    public final void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
