package io.reactivex.schedulers;

import io.reactivex.Scheduler;

/**
 * Stand-in for RxJava 2's {@code Schedulers} under its R8 name {@code a_2}: {@code c} = Schedulers.io().
 */
public final class a_2 {

    /** Schedulers.io(), looked up at each use (as the app's calls of Schedulers.io() do), so a scheduler set later through RxJavaPlugins applies. */
    public static final Scheduler c = new Scheduler() {
        @Override
        public Worker createWorker() {
            return Schedulers.io().createWorker();
        }
    };

    private a_2() {
    }
}
