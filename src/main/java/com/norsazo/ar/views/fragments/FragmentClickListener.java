/*
 * Click listener holding a plain Fragment that it casts according to kind. Kinds 0 and 1 go to
 * ArFragment's help and info handlers, and any other kind closes a MoreColourBottomSheetFragment.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ArFragment.onHelpClick((ArFragment) fragment, view);
                return;
            case 1:
                ArFragment.onInfoClick((ArFragment) fragment, view);
                return;
            // For this branch the stored fragment must be a MoreColourBottomSheetFragment, or the
            // cast throws on click.
            default:
                MoreColourBottomSheetFragment.onCloseClick((MoreColourBottomSheetFragment) fragment, view);
                return;
        }
    }
}
