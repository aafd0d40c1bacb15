/*
 * Each log method builds its Bundle through contentParams, which turns the items into the
 * fb_content JSON list and sets the content type. It then adds its own description fields and
 * passes the Bundle to logEvent with an event name and a value. logEvent always writes the event
 * to the log, and forwards it to AppEventsLogger only when a context is given and the SDK is
 * initialised. Only add to cart carries a value, the price; the other events send 0.
 */
package com.norsazo.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Facebook app events (add to cart, add to wishlist, content views). They go to the Facebook
 * SDK when it has been initialised with the app's id; otherwise they are only written to the log.
 */
public class FacebookAnalytics {
    public static final String TAG = "FacebookAnalytics";

    /**
     * Created once by getInstance, which is synchronized so that two threads cannot create two
     * instances; the static log methods never use it.
     */
    private static FacebookAnalytics instance;

    public final Context context;

    private FacebookAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FacebookAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAnalytics(context);
        }
        return instance;
    }

    /** The product's content id, with the colour's uid appended when a colour was chosen. */
    public static String buildContentId(String productKey, String colorUid, boolean colourSelected) {
        // For example ("P1", "C9", true) gives "P1-C9", while ("P1", "C9", false) or a null or
        // empty uid gives "P1".
        if (colourSelected && colorUid != null && !colorUid.isEmpty()) {
            return productKey + "-" + colorUid;
        }
        return productKey;
    }

    public static void logAddToCart(Context context, List<ContentItem> items, String productName, double price,
                                    String currency) {
        Bundle params = contentParams(items, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productName);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // The price becomes the event value, and the currency param says what it is counted in.
        logEvent(context, AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    /** Items saved to an idea (a wishlist in Facebook's terms). */
    public static void logAddToWishlist(Context context, List<? extends ContentItem> items, String name,
                                        String ideaName) {
        Bundle params = contentParams(items, "colour");
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, name);
        params.putString("idea_name", ideaName);
        logEvent(context, AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 0, params);
    }

    /** A list of items was viewed. */
    public static void logContentView(Context context, List<? extends ContentItem> items, String listName,
                                      String category) {
        Bundle params = contentParams(items, "collection");
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, listName);
        params.putString("category", category);
        logEvent(context, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, 0, params);
    }

    /** fb_content (JSON list of id and quantity) and fb_content_type. */
    static Bundle contentParams(List<? extends ContentItem> items, String contentType) {
        Bundle params = new Bundle();
        JSONArray content = new JSONArray();
        // A null item list yields an empty JSON array, "[]", rather than an error.
        if (items != null) {
            for (ContentItem item : items) {
                content.put(item.toJson());
            }
        }
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content.toString());
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        return params;
    }

    static void logEvent(Context context, String eventName, double value, Bundle params) {
        Log.d(TAG, eventName + " " + value + " " + params);
        // Returning here keeps events from a caller without a context, or from an uninitialised
        // SDK, out of AppEventsLogger; the log line above is written either way.
        if (context == null || !FacebookSdk.isInitialized()) {
            return;
        }
        // A new logger is made for each event from the context passed in.
        AppEventsLogger.newLogger(context).logEvent(eventName, value, params);
    }

    /** One entry of fb_content. */
    public static class ContentItem {
        public final String contentId;
        public final int quantity;

        public ContentItem(String contentId, int quantity) {
            this.contentId = contentId;
            this.quantity = quantity;
        }

        /**
         * Gives an object such as {"id":"P1","quantity":2}; a JSONException from put is logged,
         * and the partly filled object is still returned.
         */
        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("id", contentId);
                json.put("quantity", quantity);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
            return json;
        }
    }
}
