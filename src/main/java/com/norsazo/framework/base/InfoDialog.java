/*
 * Builds the AlertDialog once in the constructor, with the message and an OK button that dismisses
 * it. show only displays it, so the same instance can be shown again.
 */
package com.norsazo.framework.base;

import android.app.AlertDialog;
import android.content.Context;
import com.norsazo.utils.MarketTexts;

/**
 * An information message with an OK button.
 */
public class InfoDialog {

    public final AlertDialog dialog;

    public InfoDialog(Context context, String message) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(MarketTexts.getText(context, "workspace_dialogs_ok"), (dialogInterface, which) -> dialogInterface.dismiss())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
