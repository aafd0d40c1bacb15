/*
 * Reads and sets one boolean in the private norsazo_preferences file, the same file where
 * CameraFragment stores its recent colours.
 */
package com.norsazo.ar.ar_utils;

import android.app.Activity;
import android.content.Context;

/**
 * Visualizer helpers: the flag "camera permission denied for good", kept in the app's preferences
 * so that the visualizer offers the settings screen instead of asking again.
 */
public class ARUtils {
    public static final String PREFERENCES = "norsazo_preferences";
    public static final String KEY_CAMERA_DENIED = "camera_permission_denied";

    public static boolean getFromPref(Activity activity) {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_CAMERA_DENIED, false);
    }

    public static void saveToPreferences(Activity activity) {
        // Only ever writes true, and apply saves in the background; getFromPref returns false
        // until this has run.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_CAMERA_DENIED, true).apply();
    }
}
