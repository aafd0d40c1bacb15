/*
 * Click listener that dismisses the dialog it was built with, whatever view was clicked. The kind
 * is stored as given and does not change what a click does.
 */
package com.norsazo.utils.onetrust;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog (kind 1: the close icon of the paint calculator's info dialog).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
