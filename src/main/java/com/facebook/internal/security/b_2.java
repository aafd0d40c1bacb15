package com.facebook.internal.security;

import android.os.Bundle;

import com.norsazo.analytics.AnalyticsBridge;

/**
 * The app's category/action/label event tracker (app code; the package is where R8 placed it).
 */
public final class b_2 {
    public static final String EVENT = "track_event";

    private b_2() {
    }

    /** Reports an event such as ("Product to Cart", "Click", product name); label may be null. */
    public static void o(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        if (label != null) {
            params.putString("label", label);
        }
        AnalyticsBridge.getInstance().logEvent(params, EVENT);
    }
}
