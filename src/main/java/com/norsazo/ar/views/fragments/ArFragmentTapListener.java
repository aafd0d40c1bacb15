/*
 * Routes clicks to ArFragment's capture handler for kind 0 and to its close handler for any other
 * kind, passing the stored fragment and the clicked view unchanged.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArFragmentTapListener implements View.OnClickListener {
    public final int kind;
    public final ArFragment fragment;

    public ArFragmentTapListener(ArFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ArFragment.onCaptureClick(fragment, view);
                return;
            default:
                ArFragment.onCloseClick(fragment, view);
                return;
        }
    }
}
