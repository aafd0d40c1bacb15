// Stand-in for the consent SDK's (OneTrust headless, com.onetrust.cmp:native-sdk, not served here)
// entry class com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK. Only the members
// the app calls: consent per group (1 given, 0 refused, -1 not given yet), kept in
// SharedPreferences; changes wait until saveConsent(), as in the SDK. No server is contacted.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTCache;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class OTPublishersHeadlessSDK {
    /** The SDK's own preferences file (GppStringHandler reads it too). */
    public static final String PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    /** Purpose groups of the stand-in's configuration; C0001 (strictly necessary) is always on. */
    public static final String[] GROUP_IDS = {"C0001", "C0002", "C0003", "C0004"};

    static final String GROUP = "OT_GROUP_CONSENT_";
    static final String VENDOR = "OT_VENDOR_CONSENT_";
    static final String SDK = "OT_SDK_CONSENT_";
    static final String SAVED = "OT_CONSENT_SAVED";
    static final String INTERACTION = "OT_LAST_INTERACTION";
    static final String SUBJECT = "OT_DATA_SUBJECT_ID";

    /** Changes made since the last saveConsent(), shared by all instances like the SDK's own state. */
    static final Map<String, Integer> pending = new LinkedHashMap<>();

    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Starts the SDK: keeps the data subject id of the cache, if any, and reports success. */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
            OTCallback callback) {
        // The SDK downloads its configuration from the OneTrust servers and can report onFailure.
        // This stub ignores the domain URL, id and language, and always calls onSuccess at once on
        // the calling thread with a fixed response.
        OTCache cache = params != null ? params.getOTCache() : null;
        if (cache != null && cache.getDataSubjectIdentifier() != null) {
            preferences.edit().putString(SUBJECT, cache.getDataSubjectIdentifier()).apply();
        }
        if (callback != null) {
            callback.onSuccess(new OTResponse("OneTrust", 200, "Data download successful", null));
        }
    }

    /** True until the user has saved a consent choice once. */
    public boolean shouldShowBanner() {
        // Only whether a choice was ever saved counts here, whereas the SDK also weighs its
        // downloaded configuration, such as the user's region and re-consent settings.
        return !preferences.getBoolean(SAVED, false);
    }

    public String getDataSubjectIdentifier() {
        return preferences.getString(SUBJECT, null);
    }

    /** 1 consent given, 0 refused, -1 not given yet (or an unknown group). */
    public int getConsentStatusForGroupId(String groupId) {
        if ("C0001".equals(groupId)) {
            return 1;
        }
        return preferences.getInt(GROUP + groupId, -1);
    }

    /** Sets a group's consent; it is stored by the next saveConsent(). */
    public void updatePurposeConsent(String groupId, boolean consent) {
        synchronized (pending) {
            pending.put(GROUP + groupId, consent ? 1 : 0);
        }
    }

    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        synchronized (pending) {
            pending.put(VENDOR + vendorListMode + "_" + vendorId, consent ? 1 : 0);
        }
    }

    public int getVendorConsent(String vendorListMode, String vendorId) {
        return preferences.getInt(VENDOR + vendorListMode + "_" + vendorId, -1);
    }

    public void updateSDKConsentStatus(String sdkId, boolean consent) {
        synchronized (pending) {
            pending.put(SDK + sdkId, consent ? 1 : 0);
        }
    }

    /**
     * Stores the consent. "... - Allow All" gives and "... - Reject All" refuses every group;
     * any other interaction ("Preference Center - Confirm", "VendorList - Confirm", ...) stores
     * the changes made since the last save.
     */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = preferences.edit();
        synchronized (pending) {
            if (interactionType != null && (interactionType.endsWith("Allow All")
                    || interactionType.endsWith("Reject All"))) {
                int value = interactionType.endsWith("Allow All") ? 1 : 0;
                for (String groupId : GROUP_IDS) {
                    editor.putInt(GROUP + groupId, "C0001".equals(groupId) ? 1 : value);
                }
            } else {
                for (Map.Entry<String, Integer> change : pending.entrySet()) {
                    editor.putInt(change.getKey(), change.getValue());
                }
            }
            pending.clear();
        }
        editor.putBoolean(SAVED, true).putString(INTERACTION, interactionType).apply();
    }
}
