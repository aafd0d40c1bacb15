/*
 * Holds the callback that the snap scroll listener calls with the position of the card the list
 * settled on.
 */
package com.norsazo.views.fragments.stores.helpers;

/**
 * Store card list helpers.
 */
public class StoreHelper {

    /**
     * Told which store card the list snapped to. Nothing to implement.
     */
    public interface Callback {

        default void onSnapPositionChange(int position) {
        }
    }
}
