package com.norsazo.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norsazo.utils.onetrust.OneTrustConsentChecker;
import com.norsazo.utils.AppPreferences;
import com.norsazo.views.activities.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics: Firebase Analytics (first) and the activity screen views are reported for (second).
 */
public final class AnalyticsBridge {
    public static final String TAG = "Analytics";

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AnalyticsBridge instance;
    public Object first;
    public Object second;

    /**
     * Leaves both fields null: events are then only written to the log.
     */
    public AnalyticsBridge(int paramInt) {
    }

    /**
     * logEvent reports to a FirebaseAnalytics first, setScreenName also needs a MainActivity
     * second.
     */
    public AnalyticsBridge(Object paramObject1, Object paramObject2) {
        this.first = paramObject1;
        this.second = paramObject2;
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

    public final void logEvent(Bundle paramBundle, String paramString) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.first;
        Log.d(TAG, "event " + paramString + " " + paramBundle);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(paramString, paramBundle);
        }
    }

    /** Same as {@link #logEvent(Bundle, String)}. */
    public final void trackEvent(Bundle paramBundle, String paramString) {
        logEvent(paramBundle, paramString);
    }

    /**
     * The reported screen class is "AN" plus the simple class name, e.g. HomeFragment gives
     * "ANHomeFragment".
     */
    public final void setScreenName(Class paramClass, String paramString) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.first;
        MainActivity activity = (MainActivity)this.second;
        String canonicalName = new StringBuilder("AN").append(paramClass.getSimpleName()).toString();
        Log.d(TAG, "screen " + paramString + " " + canonicalName);
        if (firebaseAnalytics != null && activity != null) {
            firebaseAnalytics.setCurrentScreen(activity, paramString, canonicalName);
        }
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void logScreenView(Class paramClass, String paramString) {
        setScreenName(paramClass, paramString);
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void trackScreen(Class paramClass, String paramString) {
        setScreenName(paramClass, paramString);
    }

    /** Same as {@link #setScreenName(Class, String)}. */
    public final void logScreen(Class paramClass, String paramString) {
        setScreenName(paramClass, paramString);
    }
}
