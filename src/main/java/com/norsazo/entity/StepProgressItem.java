/*
 * Immutable value: the constructor sets the title and state once, and they are only read through
 * the getters.
 */
package com.norsazo.entity;

/**
 * One step of the checkout progress bar: its title and state (1 done, 0 current, -1 to come).
 */
public class StepProgressItem {
    private String title;
    private int state;

    public StepProgressItem(String title, int state) {
        this.title = title;
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }
}
