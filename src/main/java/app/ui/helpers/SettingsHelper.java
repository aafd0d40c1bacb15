/*
 * Reads the privacy policy link and the contact email from the private configuration preferences.
 * Both fields hold the one manager created in the constructor, and each getter passes null to
 * getString as its default.
 */
package app.ui.helpers;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * Links of the market configuration ("norsazo_configurations"): social pages, privacy policy,
 * contact email. preferenceManager and preferenceStore are the same store.
 */
public class SettingsHelper {
    public static final String KEY_PRIVACY_POLICY_URL = "privacyPolicyURL";
    public static final String KEY_CONTACT_EMAIL = "contactEmail";

    public final SharedPreferenceManager preferenceManager;
    public final SharedPreferenceManager preferenceStore;

    /** kind is the preference store the callers name (PreferenceStore.CONFIGURATION, 3). */
    public SettingsHelper(Context context, int kind) {
        // The file name and MODE_PRIVATE are fixed, so every instance reads the same stored
        // values.
        SharedPreferenceManager preferences = new SharedPreferenceManager(context, "norsazo_configurations", Context.MODE_PRIVATE);
        this.preferenceManager = preferences;
        this.preferenceStore = preferences;
    }

    public String getPrivacyPolicyUrl() {
        return preferenceManager.getString(KEY_PRIVACY_POLICY_URL, null);
    }

    public String getContactEmail() {
        return preferenceManager.getString(KEY_CONTACT_EMAIL, null);
    }
}
