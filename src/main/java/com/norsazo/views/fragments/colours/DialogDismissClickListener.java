/*
 * Closes an AlertDialog on click and removes it from DialogRegistry, matching the register call
 * made when showColourExistsDialog shows it. Both branches of the switch do the same, so the type
 * value does not change behaviour.
 */
package com.norsazo.views.fragments.colours;

import android.app.AlertDialog;
import android.view.View;
import com.norsazo.utils.DialogRegistry;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    public final AlertDialog dialog;

    public DialogDismissClickListener(final AlertDialog alertDialog, final int type) {
        this.type = type;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                break;
            default:
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
        }
    }
}
