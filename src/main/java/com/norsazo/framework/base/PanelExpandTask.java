/*
 * Runnable that calls expand on its screen. screen must be an ExpandableScreen, or run throws
 * ClassCastException.
 */
package com.norsazo.framework.base;

/**
 * Kind 4: the screen's panel expands (posted by ClickDispatcher when the tapped view's tag is 1).
 */
public final class PanelExpandTask implements Runnable {
    public final Object screen;
    public final int kind;

    public PanelExpandTask(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExpandableScreen) screen).expand();
    }
}
