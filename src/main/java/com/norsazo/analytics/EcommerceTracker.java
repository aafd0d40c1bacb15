/*
 * Keeps one instance per process that holds the application context, and passes wishlist reports
 * on to FacebookAnalytics.logAddToWishlist, which sends the items as content of type colour.
 * getCollectionName returns the colour id unchanged, so a colour is reported under its own id.
 */
package com.norsazo.analytics;

import android.content.Context;

import java.util.List;

/**
 * Reports a colour saved to an idea from the colour detail screen (Facebook add to wishlist).
 */
public class EcommerceTracker {
    private static EcommerceTracker instance;

    public final Context context;

    private EcommerceTracker(Context context) {
        // The application context is stored so that an activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public static synchronized EcommerceTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EcommerceTracker(context);
        }
        return instance;
    }

    /** The content id a colour is reported under: its id. */
    public static String getCollectionName(Context context, String colorId) {
        return colorId;
    }

    public void logAddToWishlist(Context context, List<Item> items, String colourName, String ideaName) {
        FacebookAnalytics.logAddToWishlist(context, items, colourName, ideaName);
    }

    public static class Item extends FacebookAnalytics.ContentItem {
        public Item(String contentId, int quantity) {
            super(contentId, quantity);
        }
    }
}
