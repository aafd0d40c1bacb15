/*
 * Static helpers that each build a Bundle of parameters for one kind of analytics event. The
 * bundle and the event name go through log to AnalyticsBridge's single instance. Some helpers use
 * Firebase's standard event and parameter names, and the rest use app-specific ones. Nothing here
 * keeps state.
 */
package com.norsazo.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics calls and a dp helper.
 * Every event goes through AnalyticsBridge.
 */
public final class AnalyticsEvents {
    /**
     * A private constructor, so the class is only used through its static methods.
     */
    private AnalyticsEvents() {
    }

    private static void log(Bundle params, String event) {
        // Every helper ends up here; the bundle comes before the event name in this call.
        AnalyticsBridge.getInstance().logEvent(params, event);
    }

    /** dp to pixels. */
    public static int dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel. For example, 16 dp at a density of 2.625
        // gives 42 px, and 10 dp at 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A payment that was refused, failed or cancelled, with the cart. */
    public static void logCheckoutFailure(String cartNumber, String result) {
        Bundle params = new Bundle();
        params.putString("cart_number", cartNumber);
        params.putString("result", result);
        log(params, "checkout_failure");
    }

    /** An event with one parameter of the same name, e.g. ("get_all_space_triggered_from", "ideas"). */
    public static void logEventWithValue(String event, String value) {
        Bundle params = new Bundle();
        // The event name doubles as the parameter key, so ("x", "v") sends event x with the
        // parameter x set to v.
        params.putString(event, value);
        log(params, event);
    }

    /** A tap on a top-bar or menu entry: its id and "<place>|<entry>" label. */
    public static void logMenuClick(String id, String label) {
        Bundle params = new Bundle();
        params.putString("label", label);
        // The entry's id is the event name itself, so each menu entry is counted as a separate
        // event.
        log(params, id);
    }

    /** A menu entry opening a screen: the screen, the entry's id and label. */
    public static void logMenuScreenClick(String screen, String id, String label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        params.putString("label", label);
        log(params, id);
    }

    /** The menu navigation itself, reported as one event for every entry. */
    public static void logMenuNavigation(String screen, String id, String label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        params.putString("menu_item", id);
        params.putString("label", label);
        // The event name is fixed and the entry id travels as the menu_item parameter, so all
        // entries are counted under one event. logMenuScreenClick, by contrast, uses the id as the
        // event name.
        log(params, "menu_navigation");
    }

    /** An item was viewed, e.g. ("Color", uid). */
    public static void logViewItem(String type, String id) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        // Sent under Firebase's standard view_item event with its standard category and id
        // parameters.
        log(params, FirebaseAnalytics.Event.VIEW_ITEM);
    }

    /** A product chosen in the comparison. */
    public static void logCompareProductSelected(String productName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        log(params, "compare_product_selected");
    }

    /** An item's detail was opened: type, id, name and variant. */
    public static void logViewItemDetail(String type, String id, String name, String variant) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant);
        log(params, "view_item_detail");
    }

    /** An asset was added to an idea on the server. */
    public static void logIdeaAssetAdded(String assetId, String ref, boolean product) {
        Bundle params = new Bundle();
        params.putString("asset_id", assetId);
        params.putString("ref", ref);
        // Stored as a boolean, so products and colours can be told apart without parsing the ref.
        params.putBoolean("is_product", product);
        log(params, "idea_asset_added");
    }

    /** An idea (space) call succeeded: the event, the space id and the idea name. */
    public static void logIdeaApiSuccess(String event, String spaceId, String ideaName) {
        Bundle params = new Bundle();
        params.putString("space_id", spaceId);
        params.putString("idea_name", ideaName);
        // The event name comes from the caller, so each kind of idea call is reported under its
        // own event.
        log(params, event);
    }

    /** A server call failed: HTTP status, event and message. */
    public static void logApiError(int code, String event, String message) {
        Bundle params = new Bundle();
        // The HTTP status is stored as an int parameter. The caller picks the event name, which is
        // what tells one failing call from another.
        params.putInt("error_code", code);
        params.putString("error_message", message);
        log(params, event);
    }

    /** A server call succeeded. */
    public static void logApiSuccess(String event) {
        // Sent with an empty bundle, so the event name alone carries the information.
        log(new Bundle(), event);
    }

    /** An item saved to an idea (Firebase add_to_wishlist). */
    public static void logAddToWishlist(String type, String id, String name, String ideaName, String variant, int price,
                                        String currency) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, ideaName);
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant);
        // The int price is widened to a double for Firebase's VALUE parameter; for example, 25 is
        // sent as 25.0.
        params.putDouble(FirebaseAnalytics.Param.VALUE, price);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        log(params, FirebaseAnalytics.Event.ADD_TO_WISHLIST);
    }
}
