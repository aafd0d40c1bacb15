// Stand-in for the consent SDK's (OneTrust, not served here) multi-profile preferences: the
// settings of one profile, kept in their own file next to the SDK's default one.
package app.consent.sdk.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class ProfilePreferences implements SharedPreferences {
    private final SharedPreferences preferences;

    public ProfilePreferences(Context context, SharedPreferences defaultPreferences, String profileId) {
        preferences = profileId == null || profileId.isEmpty()
                ? defaultPreferences
                : context.getSharedPreferences("com.onetrust.otpublishers.headless.preference" + profileId, Context.MODE_PRIVATE);
    }

    @Override public Map<String, ?> getAll() { return preferences.getAll(); }
    @Override public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return preferences.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return preferences.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return preferences.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return preferences.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return preferences.contains(key); }
    @Override public Editor edit() { return preferences.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { preferences.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { preferences.unregisterOnSharedPreferenceChangeListener(listener); }
}
