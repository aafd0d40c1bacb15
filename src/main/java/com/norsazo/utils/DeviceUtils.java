/*
 * Reads smallestScreenWidthDp from the current configuration, which does not change with
 * orientation, and returns false for a null context; for example 600 counts as a tablet and 599
 * does not.
 */
package com.norsazo.utils;

import android.content.Context;

/**
 * Device class checks.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** True on screens at least 600dp wide in their smallest dimension (the sw600dp layouts). */
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
