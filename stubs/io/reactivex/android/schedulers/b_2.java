package io.reactivex.android.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxAndroid's {@code HandlerScheduler} (not public) under its R8 name {@code b_2}:
 * a Scheduler that hands on to the given one (the main-thread scheduler).
 */
public final class b_2 extends Scheduler {

    private final Scheduler delegate;

    public b_2(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return delegate.scheduleDirect(run, delay, unit);
    }
}
