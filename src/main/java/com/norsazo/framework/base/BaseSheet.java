/*
 * Shows one BottomSheetDialog at a time from layout_custom_alert_dialog and exposes its views as
 * public fields for callers to change. show hides any earlier sheet and inflates new views. It
 * aliases primaryButton and secondaryView to the positive and negative buttons and wires all three
 * controls to hide. onSheetAction fires whatever listener primaryButton has at that moment.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * A message shown in a bottom sheet (layout_custom_alert_dialog) with a primary (positive) and a
 * secondary (negative) button and a close icon. The views exist once show/showDialog has run;
 * until the caller sets listeners every button only closes the sheet.
 */
public class BaseSheet {

    public BottomSheetDialog dialog;
    public TextView messageView;
    public Button primaryButton;
    public Button positiveButton;
    public Button negativeButton;
    /** The secondary (negative) button. */
    public View secondaryView;
    /** The close icon. */
    public View dismissButton;

    public BaseSheet() {
    }

    public void show(Context context, String message) {
        // Closes a sheet still showing before the dialog field is replaced, so only one sheet
        // stays open.
        hide();
        // Inflated with no parent; the BottomSheetDialog supplies the container in setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_alert_dialog, null);
        messageView = view.findViewById(R.id.txt_dia);
        dismissButton = view.findViewById(R.id.close);
        positiveButton = view.findViewById(R.id.btn_yes);
        negativeButton = view.findViewById(R.id.btn_no);
        // These are the same view objects, so a listener set on primaryButton replaces the
        // positive button's close listener.
        primaryButton = positiveButton;
        secondaryView = negativeButton;
        messageView.setText(message);
        positiveButton.setText(MarketTexts.getText(context, "workspace_dialogs_ok"));
        negativeButton.setText(MarketTexts.getText(context, "web_cancelbutton"));
        View.OnClickListener close = v -> hide();
        positiveButton.setOnClickListener(close);
        negativeButton.setOnClickListener(close);
        dismissButton.setOnClickListener(close);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    /** Same as show(Context, String). */
    public void showDialog(Context context, String message) {
        show(context, message);
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void close() {
        hide();
    }

    /** The sheet's action: runs what the primary button does. */
    public void onSheetAction() {
        // Null before the first show, in which case nothing happens.
        if (primaryButton != null) {
            primaryButton.performClick();
        }
    }
}
