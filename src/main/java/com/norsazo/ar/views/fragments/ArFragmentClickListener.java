/*
 * Forwards clicks from a dialog's two buttons to ArFragment. Kind 0 dismisses and any other kind
 * confirms, each handler receiving the stored fragment and the clicked view.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ArFragment fragment;

    public ArFragmentClickListener(ArFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ArFragment.onDialogDismissClick(fragment, view);
                return;
            default:
                ArFragment.onDialogConfirmClick(fragment, view);
                return;
        }
    }
}
