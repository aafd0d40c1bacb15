package io.reactivex.schedulers;

import io.reactivex.Scheduler;

/**
 * Stand-in for RxJava 2's {@code Schedulers} under its R8 name {@code a_2}: {@code c} = Schedulers.io().
 */
public final class a_2 {

    /** Schedulers.io() */
    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }
}
