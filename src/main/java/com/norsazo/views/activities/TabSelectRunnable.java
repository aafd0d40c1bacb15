/*
 * Defers a tab switch: when run, it calls selectTab on the activity with the index fixed at
 * construction.
 */
package com.norsazo.views.activities;

public final class TabSelectRunnable implements Runnable {
    public final MainActivity activity;
    public final int tabIndex;

    public TabSelectRunnable(MainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        this.activity.selectTab(this.tabIndex);
    }
}
