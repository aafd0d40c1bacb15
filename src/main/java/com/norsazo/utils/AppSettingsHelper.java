/*
 * Lazily creates one shared holder for the "norsazo_configurations" store; getInstance is
 * synchronized, so concurrent first calls still build a single instance.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * Shared access to the market configuration ("norsazo_configurations").
 */
public class AppSettingsHelper {
    private static AppSettingsHelper instance;

    public final SharedPreferenceManager preferences;

    private AppSettingsHelper(Context context) {
        // Takes the application context, so the singleton does not keep the first caller's
        // activity alive.
        this.preferences = new SharedPreferenceManager(context.getApplicationContext(), "norsazo_configurations",
                Context.MODE_PRIVATE);
    }

    public static synchronized AppSettingsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettingsHelper(context);
        }
        return instance;
    }
}
