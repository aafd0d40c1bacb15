/*
 * Click listener for the delete dialog's cancel and close buttons, which dismisses the dialog and
 * removes it from DialogRegistry.
 */
package com.norsazo.views.fragments.myideas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import com.norsazo.utils.DialogRegistry;


public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both action values take the same steps. Unregistering after dismiss keeps DialogRegistry
        // in step with the register call made when the dialog was shown.
        switch (this.action) {
            case 0:
                Dialog dialog = this.dialog;
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                return;
            default:
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                DialogRegistry.getInstance().unregister(dialog2);
                return;
        }
    }
}
