/*
 * LocationHelper.getLocation calls it with each position it delivers, before passing that position
 * to its subscriber.
 */
package com.norsazo.views.fragments.stores.interfaces;

import android.location.Location;

/**
 * Told by LocationHelper about each position it gets. Nothing to implement.
 */
public interface LocationListener {

    default void onLocationChanged(Location location) {
    }
}
