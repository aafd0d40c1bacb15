/*
 * Sizes a dialog's window against the activity's display.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * View sizing helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Makes the dialog 90% of the screen width, wrapping its content in height. */
    public static void resizeDialog(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (activity == null || window == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is 90% of the screen width in pixels, cut to an int: 1080 px gives 972. A
        // missing activity or window leaves the dialog as it is.
        window.setLayout((int) (metrics.widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
