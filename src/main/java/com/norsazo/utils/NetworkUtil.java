/*
 * Forwards to NetworkUtils, so connectivity checks and the OK-only message behave the same through
 * either class.
 */
package com.norsazo.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Connectivity helpers used by the sign-in and profile screens; same behaviour as NetworkUtils.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * False without a context or without an active, connected network.
     */
    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        NetworkUtils.showMessage(context, message, listener);
    }
}
