package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava 2's {@code SingleDoOnSubscribe} under its R8 name {@code d_2} (source,
 * consumer of the Disposable): hands on to {@code Single.doOnSubscribe}.
 * {@code b(SingleObserver)} = subscribe.
 */
public final class d_2<T> extends Single<T> {

    private final Single<T> upstream;

    @SuppressWarnings("unchecked")
    public d_2(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.upstream = Single.wrap(source).doOnSubscribe((Consumer<Disposable>) onSubscribe);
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
