package app.ui.config;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * Web addresses of the market configuration ("norsazo_configurations"): preferences holds it,
 * getPrivacyUrl() reads the privacy policy address (key privacyPolicyURL).
 */
public final class UrlProvider {
    public final Object preferences;
    public final int kind;

    public UrlProvider(Context context, int kind) {
        this.preferences = new SharedPreferenceManager(context, "norsazo_configurations", 0);
        this.kind = kind;
    }

    public String getPrivacyUrl() {
        return ((SharedPreferenceManager) preferences).getString("privacyPolicyURL", null);
    }
}
