/*
 * Sends view clicks to ArFragment's undo, reset or save handler according to the kind code fixed
 * at construction. The stored fragment and the clicked view are passed straight through.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArFragmentButtonListener implements View.OnClickListener {
    public final int kind;
    public final ArFragment fragment;

    public ArFragmentButtonListener(ArFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ArFragment.onUndoClick(fragment, view);
                return;
            case 1:
                ArFragment.onResetClick(fragment, view);
                return;
            // Every kind other than 0 and 1 saves, so kind 2 and any unexpected value both reach
            // onSaveClick.
            default:
                ArFragment.onSaveClick(fragment, view);
                return;
        }
    }
}
