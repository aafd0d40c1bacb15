/*
 * Builds a dialog through ConsentStateUtils, fills in and reveals its title, and exposes its link
 * and close views for the caller to wire. show must run before linkView, closeButton or dialog are
 * read, since all three stay null until then. The dialog is registered with DialogRegistry once
 * shown and unregistered when dismissed.
 */
package com.norsazo.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.DialogRegistry;

/**
 * The info prompt with a title, a description, a link line and a close button, e.g. the
 * functional-cookies prompt of the menu. The caller sets the link text and the listeners of
 * linkView and closeButton.
 */
public final class InfoLinkPrompt {
    /** Kind of prompt; 1 = info with a link (the only kind the callers use). */
    public final int kind;
    /** The link line (callers underline its text and make it open the cookie settings). */
    public TextView linkView;
    /** The close button. */
    public View closeButton;
    public Dialog dialog;

    public InfoLinkPrompt(int kind) {
        this.kind = kind;
    }

    /** Builds and shows the prompt. */
    public void show(Context context, String title, String description) {
        dialog = ConsentStateUtils.buildDialog(context, description);
        // The title is set and then forced visible, whatever visibility the built dialog gave it.
        TextView titleView = dialog.findViewById(R.id.txt_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        linkView = dialog.findViewById(R.id.btn_yes);
        closeButton = dialog.findViewById(R.id.close);
        dialog.show();
        DialogRegistry.getInstance().register(dialog);
    }

    /** Closes the prompt. */
    public void dismiss() {
        // Calling dismiss before show does nothing, because dialog is still null; a second dismiss
        // dismisses and unregisters the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
            DialogRegistry.getInstance().unregister(dialog);
        }
    }
}
