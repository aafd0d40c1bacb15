package com.norsazo.framework.base;

/**
 * Screen events that a screen may react to; each does nothing unless the screen overrides it.
 */
public interface ScreenCallback {

    /** Sends the purchase event when the checkout is left. */
    default void trackPurchase() {
    }

    /** The screen became visible (e.g. its bottom sheet opened). */
    default void onShow() {
    }

    /** The screen was hidden. */
    default void onHide() {
    }

    /** Saves the colour shown. */
    default void saveColor() {
    }

    /** Loads the number of the colour's pillar. */
    default void loadPillarNumber() {
    }

    /** Makes room for a sheet shown over the screen. */
    default void adjustLayoutForSheet() {
    }
}
