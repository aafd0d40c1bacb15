package com.norsazo.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norsazo.utils.onetrust.OneTrustConsentChecker;
import com.norsazo.utils.AppPreferences;
import com.norsazo.views.activities.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics: events and screen views go to Firebase Analytics; screen views are reported for the activity.
 */
public final class AnalyticsBridge {
    public static final String TAG = "Analytics";

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AnalyticsBridge instance;
    public FirebaseAnalytics analytics;
    public MainActivity activity;

    /**
     * Leaves both fields null: events are then only written to the log.
     */
    public AnalyticsBridge(int ignored) {
    }

    /**
     * logEvent reports to analytics when it is set; setScreenName also needs the activity.
     */
    public AnalyticsBridge(FirebaseAnalytics analytics, MainActivity activity) {
        this.analytics = analytics;
        this.activity = activity;
    }

    /**
     * Both the method modifier and the block lock the class object, so at most one instance is
     * ever created.
     */
    public static synchronized AnalyticsBridge getInstance() {
        synchronized (AnalyticsBridge.class) {
            if (instance == null) {
                instance = new AnalyticsBridge(0);
            }
            return instance;
        }
    }

    /**
     * Makes the shared instance report to Firebase Analytics, with the activity for screen
     * views. Called by MainActivity when it is created.
     */
    public static synchronized AnalyticsBridge initialize(MainActivity activity) {
        FirebaseAnalytics firebaseAnalytics = null;
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        } catch (RuntimeException e) {
            Log.w(TAG, "Firebase Analytics unavailable", e);
        }
        instance = new AnalyticsBridge(firebaseAnalytics, activity);
        return instance;
    }

    /**
     * Set whether consent accepted or not for personalize advert
     *
     * @param context context used to read the preference and the consent; nothing happens when null
     */
    public static void setPersonalizedAds(Context context) {
        if (context == null) {
            return;
        }
        AppPreferences appPreferences = new AppPreferences(context);
        boolean isAccepted = OneTrustConsentChecker.hasConsent(context);
        /* Personalised ads are allowed only when both the preference and the consent allow them */
        if (appPreferences.isPersonalizedAdsEnabled() && isAccepted) {
            FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "true");
        } else {

            FirebaseAnalytics.getInstance(context).setUserProperty("allow_personalized_ads", "false");
        }
    }

    public final void logEvent(Bundle params, String eventName) {
        Log.d(TAG, "event " + eventName + " " + params);
        if (analytics != null) {
            analytics.logEvent(eventName, params);
        }
    }

    /** Same as {@link #logEvent(Bundle, String)}. */
    public final void trackEvent(Bundle params, String eventName) {
        logEvent(params, eventName);
    }

    /**
     * The reported screen class is "AN" plus the simple class name, e.g. HomeFragment gives
     * "ANHomeFragment".
     */
    public final void setScreenName(Class screenClass, String screenName) {
        String screenClassName = new StringBuilder("AN").append(screenClass.getSimpleName()).toString();
        Log.d(TAG, "screen " + screenName + " " + screenClassName);
        if (analytics != null && activity != null) {
            analytics.setCurrentScreen(activity, screenName, screenClassName);
        }
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void logScreenView(Class screenClass, String screenName) {
        setScreenName(screenClass, screenName);
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void trackScreen(Class screenClass, String screenName) {
        setScreenName(screenClass, screenName);
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void logScreen(Class screenClass, String screenName) {
        setScreenName(screenClass, screenName);
    }
}
