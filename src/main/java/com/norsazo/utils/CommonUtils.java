/*
 * Static facade whose methods pass their arguments unchanged to NetworkUtils or ConsentStateUtils,
 * so alerts shown here share the single AlertMessage slot and replace any message already on
 * screen.
 */
package com.norsazo.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Network check and alerts used by product details and login.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
        ConsentStateUtils.showMessage(context, message, listener);
    }

    public static void showError(Context context, String message, boolean goBack) {
        ConsentStateUtils.showError(context, message, goBack);
    }
}
