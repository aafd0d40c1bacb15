/*
 * Builds one Dialog at a time from layout_alert_add_to_cart and exposes its views as public
 * fields. show hides any earlier dialog and creates a titleless, full-width window. It aliases
 * primaryButton and secondaryButton to the positive and negative buttons, sets OK and Cancel
 * texts, and wires all three controls to hide. Callers replace the listeners or texts after show
 * returns.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * Error and result dialog of the product screens (layout_alert_add_to_cart): a message, a
 * positive (primary) and a negative (secondary) button, and a close icon. The views exist once
 * show has run; until the caller sets listeners every button only closes the dialog.
 */
public class ErrorDialogHelper {

    public Dialog dialog;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button primaryButton;
    public Button secondaryButton;
    public View closeButton;

    public ErrorDialogHelper() {
    }

    public void show(Context context, String message) {
        // Closes a dialog still showing before the dialog field is overwritten.
        hide();
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_alert_add_to_cart);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        messageView = dialog.findViewById(R.id.tv_alert_message);
        closeButton = dialog.findViewById(R.id.iv_alert_close);
        positiveButton = dialog.findViewById(R.id.btn_positive_alert);
        negativeButton = dialog.findViewById(R.id.btn_negative_alert);
        // The same view objects, so a change made through either name affects one button.
        primaryButton = positiveButton;
        secondaryButton = negativeButton;
        messageView.setText(message);
        positiveButton.setText(MarketTexts.getText(context, "workspace_dialogs_ok"));
        negativeButton.setText(MarketTexts.getText(context, "web_cancelbutton"));
        View.OnClickListener close = v -> hide();
        positiveButton.setOnClickListener(close);
        negativeButton.setOnClickListener(close);
        closeButton.setOnClickListener(close);
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
