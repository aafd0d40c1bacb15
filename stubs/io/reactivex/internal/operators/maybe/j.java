package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.c_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava 2's {@code MaybePeek} under its R8 name {@code j} (4-argument form: source,
 * onSuccess, onError, onComplete): hands on to {@code doOnSuccess/doOnError/doOnComplete}.
 * {@code c()} = Maybe.subscribe().
 */
public final class j<T> extends Maybe<T> {

    private final Maybe<T> upstream;

    @SuppressWarnings("unchecked")
    public j(MaybeSource<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError,
             Action onComplete) {
        this.upstream = Maybe.wrap(source).doOnSuccess((Consumer<T>) onSuccess)
                .doOnError((Consumer<Throwable>) onError).doOnComplete(onComplete);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        upstream.subscribe(observer);
    }

    /** Maybe.subscribe() */
    public final c_2 c() {
        return c_2.of(subscribe());
    }
}
