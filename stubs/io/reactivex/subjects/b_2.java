package io.reactivex.subjects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for RxJava 2's {@code PublishSubject} under its R8 name {@code b_2} (the library's
 * constructor is not public): hands on to {@link PublishSubject#create()}. {@code a(Observer)} =
 * subscribe.
 */
public final class b_2<T> extends Subject<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public b_2() {
    }

    /** Observable.subscribe(Observer) */
    public final void a(Observer<? super T> observer) {
        subscribe(observer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
