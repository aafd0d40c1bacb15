package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.c_2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava 2's {@code ObservableDoOnEach} under its R8 name {@code f_2} (4-argument form:
 * source, onNext, onError, onComplete): hands on to {@code doOnNext/doOnError/doOnComplete}.
 * R8 names of Observable members called on it: {@code f()} = subscribe(), {@code h} = subscribeOn,
 * {@code d} = observeOn.
 */
public final class f_2<T> extends Observable<T> {

    private final Observable<T> upstream;

    @SuppressWarnings("unchecked")
    public f_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
               Action onComplete) {
        this.upstream = Observable.wrap(source).doOnNext((Consumer<T>) onNext)
                .doOnError((Consumer<Throwable>) onError).doOnComplete(onComplete);
    }

    private f_2(Observable<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(observer);
    }

    /** Observable.subscribe() */
    public final c_2 f() {
        return c_2.of(subscribe());
    }

    /** Observable.subscribeOn(Scheduler) */
    public final f_2<T> h(Scheduler scheduler) {
        return new f_2<>(subscribeOn(scheduler));
    }

    /** Observable.observeOn(Scheduler) */
    public final f_2<T> d(Scheduler scheduler) {
        return new f_2<>(observeOn(scheduler));
    }
}
