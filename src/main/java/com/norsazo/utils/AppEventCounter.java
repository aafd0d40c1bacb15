/*
 * Holds one static count that lasts until the process ends; both methods lock the class, so
 * concurrent increments are never lost.
 */
package com.norsazo.utils;

/**
 * Counts items saved to ideas during this run of the app.
 */
public final class AppEventCounter {
    private static int count;

    private AppEventCounter() {
    }

    public static synchronized void increment() {
        count++;
    }

    public static synchronized int getCount() {
        return count;
    }
}
