package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Stand-in for RxJava 2's {@code SingleObserveOn} under its R8 name {@code j} (source, scheduler):
 * hands on to {@code Single.observeOn}. {@code b(SingleObserver)} = subscribe.
 */
public final class j<T> extends Single<T> {

    private final Single<T> upstream;

    public j(SingleSource<T> source, Scheduler scheduler) {
        this.upstream = Single.wrap(source).observeOn(scheduler);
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
