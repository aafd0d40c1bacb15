package com.norsazo.framework.base;

/**
 * Actions the host asks of the screen shown; each does nothing unless the screen overrides it.
 */
public interface FragmentActions {

    /** Shows the feature tips of the screen. */
    default void showFeatureTips() {
    }

    /** Updates the bottom navigation for the screen. */
    default void updateBottomNav() {
    }
}
