// Stand-in for the consent SDK's (OneTrust, not served here) internal preference flags (stored as
// strings).
package app.consent.sdk.core.common.util;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean isFlagEnabled(Boolean defaultValue, SharedPreferences preferences, String key) {
        return Boolean.parseBoolean(preferences.getString(key, defaultValue.toString()));
    }
}
