package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;

/**
 * Stand-in for RxJava 2's {@code MaybeObserveOn} under its R8 name {@code i_2} (source, scheduler):
 * hands on to {@code Maybe.observeOn}.
 */
public final class i_2<T> extends Maybe<T> {

    private final Maybe<T> upstream;

    public i_2(MaybeSource<T> source, Scheduler scheduler) {
        this.upstream = Maybe.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        upstream.subscribe(observer);
    }
}
