/*
 * Exposes feature flags from the shared "norsazo_configurations" store, each getter reading one
 * boolean key with a default, mostly false. Several methods are aliases that call another getter,
 * so each pair always agrees. The consent check is the one method that does not read the store: it
 * passes the held context to OneTrustConsentChecker. Instances keep no flag values of their own,
 * so each call reads the value stored at that moment.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.persistance.SharedPreferenceManager;

/**
 * Feature flags of the market configuration ("norsazo_configurations"), read by key.
 */
public class AppPreferences {
    public static final String CONFIGURATIONS = "norsazo_configurations";

    public final SharedPreferenceManager preferences;
    /**
     * Kept only for the consent check in isAccepted.
     */
    private final Context context;

    public AppPreferences(Context context) {
        this.context = context;
        this.preferences = new SharedPreferenceManager(context, CONFIGURATIONS, Context.MODE_PRIVATE);
    }

    /** Opens the configuration flags for the given context. */
    public static AppPreferences load(Context context) {
        return new AppPreferences(context);
    }

    public boolean isNewsletterEnabled() {
        return preferences.getBoolean("newsletterEnabled", false);
    }

    /** Same flag as {@link #isNewsletterEnabled()}. */
    public boolean isNewsLetterEnabled() {
        return isNewsletterEnabled();
    }

    public boolean isOneTrustEnabled() {
        return preferences.getBoolean("oneTrustEnabled", false);
    }

    /** Consent management (the consent SDK) is switched on. */
    public boolean isEnabled() {
        return isOneTrustEnabled();
    }

    /** The user has given a consent choice (always so without consent management). */
    public boolean isAccepted() {
        return com.norsazo.utils.onetrust.OneTrustConsentChecker.isConsentAccepted(context);
    }

    public boolean isFeedbackEnabled() {
        return preferences.getBoolean("feedbackEnabled", false);
    }

    /** The in-app survey is switched on in the configuration. */
    public boolean isSurveyEnabled() {
        return preferences.getBoolean("surveyEnabled", false);
    }

    /** A survey form id is configured. */
    public boolean isSurveyAvailable() {
        // A missing key yields null, and a stored empty id counts the same, so only a non-empty id
        // returns true.
        String formId = preferences.getString("surveyFormId", null);
        return formId != null && !formId.isEmpty();
    }

    public boolean isHelpCenterEnabled() {
        return preferences.getBoolean("helpCenterEnabled", false);
    }

    public boolean isHowToVideoEnabled() {
        return preferences.getBoolean("howToVideoEnabled", false);
    }

    public boolean isHomeVideoEnabled() {
        return preferences.getBoolean("homeVideoEnabled", false);
    }

    /** Same flag as {@link #isHomeVideoEnabled()}. */
    public boolean shouldShowHomeVideo() {
        return isHomeVideoEnabled();
    }

    public boolean isCoachMarkEnabled() {
        return preferences.getBoolean("coachMarkEnabled", false);
    }

    /**
     * Same key as AppConfig.isEnabled, so both classes always report the same value.
     */
    public boolean isLorroviaEnabled() {
        return preferences.getBoolean("lorroviaEnabled", false);
    }

    public boolean isTrackingAllowed() {
        // Unlike the other flags here, a missing key defaults to true, so tracking is allowed
        // until the configuration stores false.
        return preferences.getBoolean("trackingEnabled", true);
    }

    public boolean isPersonalizedAdsEnabled() {
        return preferences.getBoolean("personalizedAdsEnabled", false);
    }
}
