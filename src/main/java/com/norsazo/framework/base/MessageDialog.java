/*
 * Self-closing message. The constructor builds a titleless Dialog whose content is a centred
 * TextView, and show displays it and posts dismiss after DURATION. A tap on the text or outside
 * closes it earlier. dismiss checks isShowing, so the delayed call then does nothing.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * A short message (e.g. "saved") that closes by itself after a moment, or on a tap.
 */
public class MessageDialog {

    /** How long the message stays, in milliseconds. */
    public static final long DURATION = 2500L;

    public final Dialog dialog;
    public final TextView messageView;

    public MessageDialog(Context context, String message) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        messageView = new TextView(context);
        // 16dp converted to pixels: at density 2.0 the padding is 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(16);
        messageView.setText(message);
        messageView.setOnClickListener(v -> dismiss());
        dialog.setContentView(messageView);
    }

    public void show() {
        dialog.show();
        messageView.postDelayed(this::dismiss, DURATION);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
