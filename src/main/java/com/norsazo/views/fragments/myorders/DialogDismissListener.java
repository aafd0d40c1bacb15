package com.norsazo.views.fragments.myorders;

import android.app.Dialog;
import android.view.View;
import com.norsazo.utils.DialogRegistry;

/**
 * default listener for dismissing dialogs
 **/
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 only dismisses. Any other mode dismisses and then also passes the dialog to
        // DialogRegistry.getInstance().unregister.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                break;
        }
    }
}
