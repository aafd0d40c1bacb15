/*
 * Runnable that calls collapse on its screen. screen must be an ExpandableScreen, or run throws
 * ClassCastException.
 */
package com.norsazo.framework.base;

/**
 * Kind 2: the screen's panel collapses (posted by ClickDispatcher when the tapped view's tag is not 1).
 */
public final class PanelCollapseTask implements Runnable {
    public final Object screen;
    public final int kind;

    public PanelCollapseTask(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExpandableScreen) screen).collapse();
    }
}
