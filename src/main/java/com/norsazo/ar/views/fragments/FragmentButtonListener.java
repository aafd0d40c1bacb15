/*
 * Click listener over a BaseFragment whose concrete type depends on kind. Kinds 0 to 2 expect an
 * ArFragment and reach its share, recent-colours and more-colours handlers, while any other kind
 * expects a CameraFragment and closes it.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import com.norsazo.framework.base.BaseFragment;

public final class FragmentButtonListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment target;

    public FragmentButtonListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View object) {
        switch (kind) {
            case 0:
                ArFragment.onShareClick((ArFragment) target, object);
                return;
            case 1:
                ArFragment.onRecentColoursClick((ArFragment) target, object);
                return;
            case 2:
                ArFragment.onMoreColoursClick((ArFragment) target, object);
                return;
            // The cast runs at click time, so pairing an ArFragment with kind 3 fails only when
            // the view is tapped.
            default:
                CameraFragment.onCloseClick((CameraFragment) target, object);
                return;
        }
    }
}
