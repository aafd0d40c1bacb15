/*
 * Shows one Dialog at a time from layout_custom_alert_dialog and exposes its views as public
 * fields, so callers can change texts and listeners. Every show variant ends in build. build
 * dismisses any earlier dialog, creates fresh views, aliases the action, confirm and cancel fields
 * to the two buttons, and wires every control to dismiss. Each build replaces the fields, so a
 * reference kept from an earlier show points at a closed dialog. dismiss, hide, execute and
 * perform all end in the same guarded dismiss.
 */
package com.norsazo.framework.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.MarketTexts;

/**
 * The app's message dialog (layout_custom_alert_dialog): a message with a positive and a negative
 * button, or with one action button. The buttons exist once a show method has run, so callers set
 * their texts and listeners right after showing; until then each button only closes the dialog.
 */
public class BaseAction {

    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;
    public View closeButton;
    public Button positiveButton;
    public Button negativeButton;
    /** The single button of show(Context, boolean, String, ResultCallback); the positive button. */
    public Button actionButton;
    /** Confirm and cancel of setMessage; the positive and the negative button. */
    public Button confirmButton;
    public Button cancelButton;
    /** The result callback of the action (e.g. sign-in) handed to the show call, if any. */
    public ApiHelper.ResultCallback resultCallback;

    public BaseAction() {
    }

    /** Message with OK and Cancel; both close the dialog until the caller sets listeners. */
    public void show(Context context, String message) {
        build(context, message, true);
    }

    /**
     * Message with one action button. A cancelable dialog also closes on back or a touch outside.
     */
    public void show(Context context, boolean cancelable, String message, ApiHelper.ResultCallback resultCallback) {
        // Stored before build so the field is already set while the dialog is shown; build itself
        // never reads it.
        this.resultCallback = resultCallback;
        build(context, message, cancelable);
        // Runs after build because the button only exists once the layout is set. The positive
        // button stays as the only button.
        negativeButton.setVisibility(View.GONE);
    }

    /** Same as show(Context, String). */
    public void showDialog(Activity activity, String message) {
        show(activity, message);
    }

    /** Same as show(Context, boolean, String, ResultCallback): the positive button is the only one. */
    public void showMessageDialog(Activity activity, boolean cancelable, String message, ApiHelper.ResultCallback resultCallback) {
        show(activity, cancelable, message, resultCallback);
    }

    /** A confirm dialog: the message with confirmButton and cancelButton. */
    public void setMessage(Activity activity, String message) {
        // Uses the two-button variant. After build, confirmButton and cancelButton are the same
        // objects as positiveButton and negativeButton.
        show(activity, message);
    }

    public void dismiss() {
        // Covers two cases: no show has run yet (dialog is null), or the user already closed the
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Same as dismiss(). */
    public void hide() {
        dismiss();
    }

    /** Cancel: closes the dialog. */
    public void execute() {
        dismiss();
    }

    /** The action is done: closes the dialog. */
    public void perform() {
        dismiss();
    }

    private void build(Context context, String message, boolean cancelable) {
        // Closes a dialog still on screen before the field is overwritten. Otherwise the old
        // dialog would stay visible with no reference left to close it.
        dismiss();
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        if (dialog.getWindow() != null) {
            // Full screen width, with the height following the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleView = dialog.findViewById(R.id.txt_title);
        messageView = dialog.findViewById(R.id.txt_dia);
        closeButton = dialog.findViewById(R.id.close);
        positiveButton = dialog.findViewById(R.id.btn_yes);
        negativeButton = dialog.findViewById(R.id.btn_no);
        // These are aliases, not new views, so a listener set through actionButton or
        // confirmButton replaces the positive button's listener.
        actionButton = positiveButton;
        confirmButton = positiveButton;
        cancelButton = negativeButton;
        messageView.setText(message);
        positiveButton.setText(MarketTexts.getText(context, "workspace_dialogs_ok"));
        negativeButton.setText(MarketTexts.getText(context, "web_cancelbutton"));
        // One shared listener, so every control closes this instance's current dialog until a
        // caller replaces it.
        View.OnClickListener close = v -> dismiss();
        positiveButton.setOnClickListener(close);
        negativeButton.setOnClickListener(close);
        closeButton.setOnClickListener(close);
        // Without the close icon a dialog that is not cancelable can only be left by its buttons.
        closeButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
