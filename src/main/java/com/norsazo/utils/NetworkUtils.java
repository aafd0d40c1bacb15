/*
 * Answers whether an active network is connected, and shows a non-cancelable dialog with a single
 * OK button.
 */
package com.norsazo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

/**
 * Connectivity check and the "go online" message.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // A null context or a missing connectivity service already gave false. Here a network that
        // is still connecting also counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Shows the message with one OK button; listener may be null. */
    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        // The builder is the AppCompat one, so context must be an activity with an AppCompat
        // theme. Because the dialog can't be cancelled, only OK closes it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public static void showErrorMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        showMessage(context, message, listener);
    }
}
