/*
 * Lazily created singleton that forwards items saved to an idea, together with the colour and idea
 * names, to FacebookAnalytics.logAddToWishlist. It keeps the application context rather than the
 * caller's, so the static instance does not hold on to an activity.
 */
package com.norsazo.analytics;

import android.content.Context;

import java.util.List;

/**
 * Reports a colour saved to an idea from the colour of the year (Facebook add to wishlist).
 */
public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    public final Context context;

    private AnalyticsHelper(Context context) {
        // Taking the application context keeps a short-lived context passed in from being held by
        // the static instance.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized, so concurrent first calls create only one instance; contexts passed on later
     * calls are ignored.
     */
    public static synchronized AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    /** The content id a colour is reported under: its uid. */
    public static String getItemId(Context context, String uid) {
        // The context is not used; the uid is returned unchanged as the content id.
        return uid;
    }

    public void logItemsAddedToIdea(Context context, List<Item> items, String colourName, String ideaName) {
        // The context passed here is used, not the stored application context.
        FacebookAnalytics.logAddToWishlist(context, items, colourName, ideaName);
    }

    public static class Item extends FacebookAnalytics.ContentItem {
        public Item(String contentId, int quantity) {
            super(contentId, quantity);
        }
    }
}
