/*
 * Opens a private SharedPreferenceManager on one of two preference files, chosen by an integer
 * kind.
 */
package shared.support.util.common.ui.prefs;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * One of the app's preference files by kind: kind 3 is the market configuration
 * ("norsazo_configurations"), any other kind the user state ("norsazo_preferences").
 */
public final class PreferenceStore {
    public static final int CONFIGURATION = 3;

    public final SharedPreferenceManager preferences;

    public PreferenceStore(Context context, int kind) {
        // Only kind 3 selects the configuration file; 0, 1 or any other value opens the user
        // preferences file.
        preferences = new SharedPreferenceManager(context, kind == CONFIGURATION ? "norsazo_configurations" : "norsazo_preferences", Context.MODE_PRIVATE);
    }
}
