/*
 * Handles the store finder's my-location button. With a GPS position, the finder's stored latitude
 * and longitude are posted on latLongEvents with no store attached; otherwise the finder asks for
 * the location permission again.
 */
package com.norsazo.views.fragments.stores;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.entity.stores.LatLongModel;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;

/**
 * The store finder's primary action: back to the user's position (map and store cards), when the
 * finder has it; otherwise it asks for it again.
 */
public final class MyLocationClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // FragmentManager.findFragment throws when the view belongs to no fragment. A fragment of
        // another type makes the click do nothing.
        Fragment owner = FragmentManager.findFragment(view);
        if (!(owner instanceof StoreFinderFragment)) {
            return;
        }
        StoreFinderFragment finder = (StoreFinderFragment) owner;
        if (finder.childArgs.getBoolean("USE_GPS")) {
            ReactiveBus.getInstance().latLongEvents.onNext(new LatLongModel(finder.userLatitude, finder.userLongitude, null));
        } else {
            finder.requestLocationPermission();
        }
    }
}
