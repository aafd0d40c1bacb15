/*
 * Packs category, action and an optional label into a Bundle and hands it to the shared
 * AnalyticsBridge under the event name track_event.
 */
package com.norsazo.analytics;

import android.os.Bundle;

/**
 * The app's category/action/label event tracker.
 */
public final class EventTracker {
    public static final String EVENT = "track_event";

    private EventTracker() {
    }

    /** Reports an event such as ("Product to Cart", "Click", product name); label may be null. */
    public static void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        // A null label leaves the key out of the Bundle instead of storing null.
        if (label != null) {
            params.putString("label", label);
        }
        AnalyticsBridge.getInstance().logEvent(params, EVENT);
    }
}
