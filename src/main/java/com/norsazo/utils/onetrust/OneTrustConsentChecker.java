/*
 * Decides whether the app may go on without asking for consent, and shows one consent info dialog
 * at a time. hasConsent checks the app's own switch first and only then asks the consent SDK
 * whether its banner is still due; the two alias methods give the same answer. The static dialog
 * field holds the last dialog shown, so the next call can close it first.
 */
package com.norsazo.utils.onetrust;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.AppPreferences;
import com.norsazo.utils.ConsentStateUtils;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

/**
 * Consent state of the consent SDK, and the "consent needed" info dialog.
 */
public final class OneTrustConsentChecker {
    /** The consent info dialog on screen. */
    public static Dialog dialog;

    private OneTrustConsentChecker() {
    }

    /**
     * True once the user has saved a consent choice, or when the consent SDK is switched off in
     * the configuration (then nothing is asked).
     */
    public static boolean hasConsent(Context context) {
        if (!new AppPreferences(context).isOneTrustEnabled()) {
            return true;
        }
        try {
            // The banner stays due until a choice has been saved; any exception from the SDK
            // counts as no consent.
            return !new OTPublishersHeadlessSDK(context).shouldShowBanner();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConsentAccepted(Context context) {
        return hasConsent(context);
    }

    public static boolean isConsentGiven(Context context) {
        return hasConsent(context);
    }

    /** Explains that consent is needed; its button closes it. */
    public static void showConsentInfo(Context context, String message) {
        // The previous dialog is closed first, so two never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog shown = ConsentStateUtils.buildDialog(context, message);
        Button ok = shown.findViewById(R.id.btn_yes);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> shown.dismiss());
        // Hiding the close icon leaves the OK button as the dialog's own close control.
        shown.findViewById(R.id.close).setVisibility(View.GONE);
        dialog = shown;
        shown.show();
    }

    /** Same as {@link #showConsentInfo(Context, String)}. */
    public static void showConsentPrompt(Context context, String message) {
        showConsentInfo(context, message);
    }
}
