package io.reactivex.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxJava 2's {@code Schedulers} under its R8 name {@code a_2}: {@code c} = Schedulers.io().
 */
public final class a_2 {

    /**
     * Schedulers.io(), looked up on each use (as the R8 field's reads of Schedulers.IO do), so an io
     * scheduler set later through RxJavaPlugins applies here too.
     */
    public static final Scheduler c = new Scheduler() {
        @Override
        public Worker createWorker() {
            return Schedulers.io().createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return Schedulers.io().scheduleDirect(run, delay, unit);
        }
    };

    private a_2() {
    }
}
