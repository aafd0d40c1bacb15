/*
 * Builds the Colorado (CPA) section of a GPP consent string from settings saved in the SDK's
 * preferences file, and saves the result to the app's default shared preferences.
 * computeColoradoString checks two things first: GPP must be enabled, and the active template must
 * resolve to Colorado. Only then does it call buildGppString. buildGppString parses stored server
 * JSON and asks GppConsentEvaluator for notice and opt-out values. It formats each value as a
 * fixed-width field, joins the fields in a set key order and encodes the result. Both methods read
 * the context field, so the constructor must receive a usable Context before either method is
 * called.
 */
package app.consent.gpp;

import app.consent.sdk.core.common.StringHelper;
import app.consent.sdk.core.common.util.LogHelper;
import app.consent.sdk.core.common.util.BooleanParser;
import app.consent.sdk.core.common.util.JsonHelper;
import app.consent.sdk.core.common.util.PreferenceUtils;
import app.consent.sdk.core.common.util.MapFiller;
import app.consent.sdk.core.common.preferences.ProfilePreferences;
import app.consent.sdk.core.support.text.MapKeyFilter;
import app.consent.sdk.core.gpp.ConsentEncoder;
import app.consent.sdk.core.gpp.ConsentFormatter;
import app.consent.sdk.core.gpp.ConsentStorage;
import app.consent.sdk.core.gpp.GppConsentEvaluator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the consent SDK's GPP section string from its stored settings.
 */
public final class GppStringHandler {

    /**
     * Every preference lookup and each ProfilePreferences instance is built from this context, so
     * it has to be non-null before either method runs.
     */
    public Context context;

    /**
     * Builds and stores the CPA (Colorado) GPP section string when GPP is enabled
     * and the active template is Colorado.
     */
    public final void computeColoradoString() {
        // Any failure is logged here and nothing is stored.
        try {
            boolean skip = false;
            // All of these lookups read the same named preferences file. The multi-profile flag is
            // stored as a string, so BooleanParser turns it into a boolean.
            SharedPreferences defaultPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            SharedPreferences settingsPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            Boolean defaultValue = Boolean.FALSE;
            boolean multiProfile = BooleanParser.isTrue(settingsPreferences.getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()));
            String empty = "";
            SharedPreferences gppPreferences = null;
            SharedPreferences templatePreferences;
            boolean useTemplateProfile;
            // With multiple profiles enabled, values are read from the active profile's preferences
            if (multiProfile) {
                String profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                templatePreferences = new ProfilePreferences(context, defaultPreferences, profileId);
                useTemplateProfile = true;
            } else {
                useTemplateProfile = false;
                templatePreferences = null;
            }
            SharedPreferences gppDefaultPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            boolean useGppProfile;
            if (BooleanParser.isTrue(context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
                    .getString("OT_ENABLE_MULTI_PROFILE", defaultValue.toString()))) {
                String profileId = gppDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                gppPreferences = new ProfilePreferences(context, gppDefaultPreferences, profileId);
                useGppProfile = true;
            } else {
                useGppProfile = false;
            }
            new ConsentStorage(context);
            // When the enable flag is missing or false, skip is set and nothing is built or
            // stored.
            if ((useGppProfile ? gppPreferences : gppDefaultPreferences).getBoolean("OT_GPP_IS_ENABLED", false)) {
                // A null or empty template type falls back to the empty string, which never equals
                // COLORADO, so the method returns early.
                String templateType = (useTemplateProfile ? templatePreferences : defaultPreferences).getString("OT_TEMPLATE_TYPE", "");
                String template = !StringHelper.isNullOrEmpty(templateType) ? templateType : empty;
                // If OT_USE_GPP_USNATIONAL is true, the value compared is "USNATIONAL" instead of
                // the template type. That always fails the COLORADO check, so the US-national
                // setting takes precedence over a Colorado template.
                if (!"COLORADO"
                        .equalsIgnoreCase((useTemplateProfile ? templatePreferences : defaultPreferences)
                        .getBoolean("OT_USE_GPP_USNATIONAL", false) ? "USNATIONAL" : template)) {
                    skip = true;
                }
            } else {
                skip = true;
            }
            if (skip) {
                return;
            }
            String coloradoString = buildGppString();
            OTLogger.a(Log.INFO, "OneTrust", "Gpp - CPA (Colorado) String : " + coloradoString);
            // An empty result means buildGppString found no usable category data. In that case
            // nothing is written, and any value already stored under IABGPP_10_String is left as
            // it was.
            if (!StringHelper.isNullOrEmpty(coloradoString)) {
                // The result goes to the app's default shared preferences, not the SDK's own file.
                // apply() writes it asynchronously.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("IABGPP_10_String", coloradoString).apply();
            }
        } catch (Exception e) {
            OTLogger.a(Log.ERROR, "OneTrust", "computeColoradoString failed:" + e);
        }
    }

    /**
     * Returns the encoded section, or an empty string when the server data has no non-empty
     * categoryIds object. A categoryIds or general entry that is present but is not a JSON object
     * causes a JSONException, which reaches the caller.
     */
    public final String buildGppString() throws JSONException {
        boolean multiProfile = false;
        SharedPreferences defaultPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0);
        SharedPreferences settingsPreferences = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0);
        SharedPreferences profilePreferences;
        if (PreferenceUtils.isFlagEnabled(Boolean.FALSE, settingsPreferences, "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences = new ProfilePreferences(context, defaultPreferences, profileId);
            multiProfile = true;
        } else {
            profilePreferences = null;
        }
        new ConsentStorage(context);
        JSONObject gppData = new JSONObject();
        // Server data comes from the active profile when multi-profile is on, otherwise from the
        // default preferences.
        String serverData = (multiProfile ? profilePreferences : defaultPreferences).getString("OT_GPP_SERVER_DATA", "");
        if (!StringHelper.isNullOrEmpty(serverData)) {
            try {
                // If parsing fails, the error is logged and gppData stays an empty object, so the
                // has check below returns "".
                gppData = new JSONObject(serverData);
            } catch (JSONException e) {
                LogHelper.logException("GPPStringHandlergetGppData failed :", e, Log.ERROR, "OneTrust");
            }
        }
        if (!gppData.has("categoryIds")) {
            return "";
        }
        JSONObject categoryIds = gppData.getJSONObject("categoryIds");
        JSONObject general = new JSONObject();
        // general stays an empty object when it is missing or empty. Every optBoolean and
        // optString read on it then returns false or "", which later leaves MSPA as not covered.
        if (gppData.has("general") && !JsonHelper.isNullOrEmpty(gppData.getJSONObject("general"))) {
            general = gppData.getJSONObject("general");
        }
        if (JsonHelper.isNullOrEmpty(categoryIds)) {
            return "";
        }
        GppConsentEvaluator evaluator = new GppConsentEvaluator(context);
        // optString gives "" for a missing key, and that empty id is what gets passed to the
        // evaluator.
        String salePI = categoryIds.optString("salePI");
        String targetedAd = categoryIds.optString("targetedAd");
        int sharingNotice = evaluator.sharingNotice(salePI, targetedAd);
        // Each notice is 1 when the evaluator reports an opt-out notice for that category id, and
        // 0 otherwise.
        int saleOptOutNotice = evaluator.hasOptOutNotice(categoryIds.optString("salePI")) ? 1 : 0;
        int targetingAdNotice = evaluator.hasOptOutNotice(categoryIds.optString("targetedAd")) ? 1 : 0;
        int saleOptOut = evaluator.optOutState(salePI);
        int targetOptOut = evaluator.optOutState(targetedAd);
        int knownChildApplicable = evaluator.optOutState(categoryIds.optString("knownChildSell"));
        int race;
        int religion;
        int health;
        int sexualOrientation;
        int immigration;
        int genetic;
        int biometric;
        // The seven sensitive-data states are looked up only when sensitiveDataProcessApplicable
        // is true. If the flag is false or missing, all seven are 0.
        if (general.optBoolean("sensitiveDataProcessApplicable")) {
            race = evaluator.optOutState(categoryIds.optString("race"));
            religion = evaluator.optOutState(categoryIds.optString("religion"));
            health = evaluator.optOutState(categoryIds.optString("health"));
            sexualOrientation = evaluator.optOutState(categoryIds.optString("sexualOrientation"));
            immigration = evaluator.optOutState(categoryIds.optString("immigration"));
            genetic = evaluator.optOutState(categoryIds.optString("genetic"));
            biometric = evaluator.optOutState(categoryIds.optString("biometric"));
        } else {
            biometric = 0;
            immigration = 0;
            genetic = 0;
            race = 0;
            religion = 0;
            health = 0;
            sexualOrientation = 0;
        }
        // The keys sdp1 to sdp7 hold race, religion, health, sexual orientation, immigration,
        // genetic and biometric, in that order. MapFiller adds the first four and the next three
        // lines add the rest.
        HashMap sensitiveData = new HashMap<>();
        MapFiller.putEntries(race, sensitiveData, "sdp1", religion, "sdp2", health, "sdp3", sexualOrientation, "sdp4");
        sensitiveData.put("sdp5", immigration);
        sensitiveData.put("sdp6", genetic);
        sensitiveData.put("sdp7", biometric);
        // A HashMap has no iteration order, so this key array fixes the order of the seven
        // two-wide fields.
        StringBuilder sensitiveDataOptOut = GppConsentEvaluator.toTwoBitFields(sensitiveData, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7"});
        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
        // mspaCovered is 1 when MSPA is enabled and 2 when it is not.
        int mspaCovered = mspaEnabled ? 1 : 2;
        int mspaOptOutMode = 0;
        int mspaServiceProvMode = 0;
        if (mspaEnabled) {
            String optionMode = general.optString("mspaOptionMode");
            if (!StringHelper.isNullOrEmpty(optionMode)) {
                // The comparison is exact and case-sensitive. For example, "Opt-Out" gives opt-out
                // mode 1 and service-provider mode 2, while any other non-empty value such as
                // "Service Provider" gives 2 and 1. An empty mode, or MSPA disabled, leaves both
                // at 0.
                boolean optOutMode = "Opt-Out".equals(optionMode);
                mspaOptOutMode = optOutMode ? 1 : 2;
                mspaServiceProvMode = !optOutMode ? 1 : 2;
            }
        }
        HashMap fields = new HashMap<>();
        // Each field has a fixed width: 6 for the version, which is always 1, and 2 for every
        // single-value field. Each value is an int taken from the evaluator or set above.
        fields.put("Version", ConsentFormatter.toBitString(1, 6));
        fields.put("sharingNotice", ConsentFormatter.toBitString(sharingNotice, 2));
        fields.put("saleOptOutNotice", ConsentFormatter.toBitString(saleOptOutNotice, 2));
        fields.put("targetingAdNotice", ConsentFormatter.toBitString(targetingAdNotice, 2));
        fields.put("saleOptOut", ConsentFormatter.toBitString(saleOptOut, 2));
        fields.put("targetOptOut", ConsentFormatter.toBitString(targetOptOut, 2));
        fields.put("knownChildApplicable", ConsentFormatter.toBitString(knownChildApplicable, 2));
        fields.put("sensitiveDataOptOut", sensitiveDataOptOut.toString());
        fields.put("mspaCovered", ConsentFormatter.toBitString(mspaCovered, 2));
        fields.put("mspaOptOutMode", ConsentFormatter.toBitString(mspaOptOutMode, 2));
        fields.put("mspaServiceProvMode", ConsentFormatter.toBitString(mspaServiceProvMode, 2));
        // The key array, not the order in which fields were put into the map, decides the layout.
        // Here sensitiveDataOptOut comes before knownChildApplicable. The joined fields are then
        // passed to ConsentEncoder.encode.
        return ConsentEncoder.encode(MapKeyFilter.joinInKeyOrder(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
    }

    /**
     * Stores the given context for later use by both methods. No preferences are read until one of
     * them is called.
     */
    public GppStringHandler(Context context) {
        this.context = context;
    }
}
