/*
 * Reads two boolean flags from the "norsazo_configurations" store through a
 * SharedPreferenceManager that each instance opens in private mode, so every call sees the stored
 * value of the moment.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * Product-page settings of the market configuration ("norsazo_configurations").
 */
public class AppConfig {
    public final SharedPreferenceManager preferences;

    public AppConfig(Context context) {
        this.preferences = new SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE);
    }

    /** Tooltips over the product page ("saveProduct", "addToCart"). */
    public boolean isFeatureTipsEnabled() {
        // A missing key reads as false, so the tooltips stay off until the configuration writes
        // the flag.
        return preferences.getBoolean("featureTipsEnabled", false);
    }

    /** Event tracking through the feedback SDK (same flag as AppPreferences.isLorroviaEnabled). */
    public boolean isEnabled() {
        return preferences.getBoolean("lorroviaEnabled", false);
    }
}
