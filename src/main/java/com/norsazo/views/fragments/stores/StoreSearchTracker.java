/*
 * When run, starts the "storeSearch" screen timing on MainActivity's tracker, the counterpart of
 * StoreFinderFragment.trackSearchScreen; it does nothing if the fragment is detached or tracking
 * is not allowed.
 */
package com.norsazo.views.fragments.stores;

import com.norsazo.views.activities.MainActivity;

import io.reactivex.functions.Action;

public final class StoreSearchTracker implements Action {
    public final StoreFinderFragment fragment;

    public StoreSearchTracker(StoreFinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        StoreFinderFragment finderFragment = this.fragment;
        if (finderFragment.getActivity() != null && finderFragment.appPreferences.isTrackingAllowed()) {
            ((MainActivity) finderFragment.getActivity()).screenTracker.trackScreenStart("storeSearch");
        }
    }
}
