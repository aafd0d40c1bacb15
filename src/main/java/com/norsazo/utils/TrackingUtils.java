/*
 * Holds one static call that increments AppEventCounter; it takes no arguments and keeps no state
 * of its own.
 */
package com.norsazo.utils;

/**
 * Bookkeeping after an item was saved to an idea from the colour of the year.
 */
public final class TrackingUtils {
    private TrackingUtils() {
    }

    /** Counts the save like the colour detail screen does. */
    public static void refresh() {
        AppEventCounter.increment();
    }
}
