/*
 * Immutable pair built by AlertMessage.show: the OK handler presses back only when enabled is true
 * and the activity, which may be null, is set.
 */
package com.norsazo.utils;

import android.app.Activity;

/**
 * Owner of a message dialog whose OK presses back on the activity while enabled.
 */
public class BackPressHandler implements ConsentStateUtils.DialogHolder {
    public final Activity activity;
    public final boolean enabled;

    public BackPressHandler(Activity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }
}
