/*
 * Dismisses the store finder fragment's dialog and calls showMapWhenOnline with the useGps value
 * captured when the listener was built. fragment.dialog must be set when the button is clicked.
 */
package com.norsazo.utils;

import android.view.View;

import com.norsazo.views.fragments.stores.StoreFinderFragment;

/**
 * Retry button of the store finder's network error dialog: closes it and tries again, with or
 * without the user's position as before.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final StoreFinderFragment fragment;
    public final boolean useGps;

    public RetryClickListener(StoreFinderFragment fragment, boolean useGps) {
        this.fragment = fragment;
        this.useGps = useGps;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
        fragment.showMapWhenOnline(useGps);
    }
}
