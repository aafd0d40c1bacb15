/*
 * Wraps one SharedPreferences file, opened at construction with the given name and mode. The
 * getters return the caller's default when the key is absent. Each setter opens its own editor and
 * applies one value.
 */
package com.norsazo.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Thin wrapper over one named SharedPreferences file. The app uses "norsazo_preferences" for
 * user state and "norsazo_configurations" for the market configuration.
 */
public class SharedPreferenceManager {
    /**
     * Public, so callers can also read or edit the file directly, outside this wrapper.
     */
    public final SharedPreferences preferences;

    public SharedPreferenceManager(Context context, String fileName, int mode) {
        this.preferences = context.getSharedPreferences(fileName, mode);
    }

    public String getString(String key, String defaultValue) {
        // If the key was stored with another type, the platform getter throws ClassCastException;
        // the same holds for the other getters.
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        // apply() makes the value visible to reads in this process at once and writes it to disk
        // in the background. It reports no failure.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * This wrapper has no matching setter for string sets.
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }
}
