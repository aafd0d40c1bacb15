/*
 * Groups static helpers: the connection and consent checks call NetworkUtils and
 * OneTrustConsentChecker, and every message variant ends in AlertMessage.show. Both dialog kinds
 * come from buildDialog, which inflates the shared layout, makes the dialog non-cancelable and
 * hides the no button. AlertMessage and DialogController each keep one static Dialog, and showing
 * a new one first dismisses the one before it. So at most one dialog of each kind is on screen,
 * but a message and a prompt can overlap.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.onetrust.OneTrustConsentChecker;

/**
 * Connection and consent checks, and the app's message dialogs (layout_custom_alert_dialog):
 * plain messages and errors ({@link AlertMessage}) and the sign-in/consent prompts
 * ({@link DialogController}).
 */
public final class ConsentStateUtils {
    private ConsentStateUtils() {
    }

    public static boolean isOnline(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** A newsletter subscription needs a connection. */
    public static boolean canSubscribe(Context context) {
        return isOnline(context);
    }

    public static boolean isConsentGiven(Context context) {
        return OneTrustConsentChecker.hasConsent(context);
    }

    public static boolean hasConsent(Context context) {
        return OneTrustConsentChecker.hasConsent(context);
    }

    /** Shows the message with one OK button; the listener (may be null) runs after dismissal. */
    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertMessage.show(context, message, listener, false);
    }

    /** Shows the message with one OK button; with goBack, OK also presses back. */
    public static void showMessage(Context context, String message, boolean goBack) {
        AlertMessage.show(context, message, null, goBack);
    }

    public static void showFormattedMessage(Context context, CharSequence message, boolean goBack) {
        AlertMessage.show(context, message, null, goBack);
    }

    public static void showError(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertMessage.show(context, message, listener, false);
    }

    public static void showError(Context context, String message, boolean goBack) {
        AlertMessage.show(context, message, null, goBack);
    }

    /**
     * Behaves exactly like the listener form of showMessage: no layout or behaviour of its own,
     * and OK never presses back.
     */
    public static void showOfflineDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertMessage.show(context, message, listener, false);
    }

    /** The activity behind a context, or null. */
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity turns up; an application context unwraps to a base that is not a wrapper, so
        // the loop ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Builds the app's alert dialog: optional close icon, message, and the yes/no buttons. */
    public static Dialog buildDialog(Context context, CharSequence message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside taps cannot close the dialog; only its own buttons or a call to
        // dismiss can.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        ((TextView) dialog.findViewById(R.id.txt_dia)).setText(message);
        // Both dialog kinds use a single button, so the no button is always hidden here.
        dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
        return dialog;
    }

    /** Something that owns a dialog of this class (see {@link BackPressHandler}). */
    public interface DialogHolder {
    }

    /** Told about the outcome of a prompt. */
    public interface DialogListener {
        /** The prompt's action was chosen. */
        void onConfirmed();

        /** The prompt was closed without its action. */
        default void onDialogDismissed() {
        }
    }

    /** The message dialog on screen (one at a time). */
    public static final class AlertMessage {
        /**
         * Static, so it keeps the last dialog, and through it that dialog's context, alive until
         * dismiss clears it.
         */
        public static Dialog dialog;

        private AlertMessage() {
        }

        static void show(Context context, CharSequence message, DialogInterface.OnClickListener listener,
                         boolean goBack) {
            // Closes any earlier message first, so a new message replaces the old one instead of
            // stacking on it.
            dismiss();
            Dialog shown = buildDialog(context, message);
            shown.findViewById(R.id.close).setVisibility(View.GONE);
            Button ok = shown.findViewById(R.id.btn_yes);
            ok.setText(android.R.string.ok);
            // findActivity returns null for a context with no activity behind it; the OK handler
            // then skips the back press even when goBack is true.
            BackPressHandler handler = new BackPressHandler(findActivity(context), goBack);
            ok.setOnClickListener(v -> {
                // Order on OK: the dialog closes and the slot empties, then back is pressed if
                // enabled, then the listener runs with BUTTON_POSITIVE, after the back press.
                dismiss();
                if (handler.enabled && handler.activity != null) {
                    handler.activity.onBackPressed();
                }
                if (listener != null) {
                    listener.onClick(shown, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog = shown;
            shown.show();
        }

        public static void dismiss() {
            if (dialog != null) {
                // The isShowing check skips a dialog that is already closed; the slot is cleared
                // either way.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    /** The sign-in or consent prompt on screen (one at a time). */
    public static final class DialogController {
        /**
         * Separate from AlertMessage.dialog, so a prompt and a message can be on screen together.
         */
        public static Dialog dialog;

        private DialogController() {
        }

        /** Shows the prompt: message, an action button, and a close icon. */
        public static Dialog show(Context context, CharSequence message, CharSequence action,
                                  View.OnClickListener onAction, DialogListener listener) {
            dismiss();
            Dialog shown = buildDialog(context, message);
            Button actionButton = shown.findViewById(R.id.btn_yes);
            actionButton.setText(action);
            // The action listener is the caller's own, and nothing here closes the prompt on
            // action, so the caller must call DialogController.dismiss when the prompt should go.
            actionButton.setOnClickListener(onAction);
            // Only the close icon reports onDialogDismissed, and it does so after the slot is
            // cleared; nothing in this class calls onConfirmed.
            shown.findViewById(R.id.close).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onDialogDismissed();
                }
            });
            dialog = shown;
            shown.show();
            // Returned so callers can keep the dialog or register it with DialogRegistry.
            return shown;
        }

        public static void dismiss() {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }
}
