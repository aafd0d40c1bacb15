/*
 * Keeps a JSON array of recently viewed items in preferences, and reading turns it back into
 * models. Saving rewrites the whole array after removing an older entry with the same colour uid
 * and trimming the oldest entries beyond the limit. Items are matched only by their serialized
 * "color" object's "uid" value.
 */
package com.norsazo.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsazo.model.RecentlyViewedItemModel;
import com.norsazo.persistance.SharedPreferenceManager;

import java.util.ArrayList;

/**
 * The recently viewed colours shown on the home screen, kept as JSON in "norsazo_preferences",
 * oldest first, at most {@link #MAX_ITEMS}.
 */
public final class RecentlyViewedUtils {
    public static final String KEY = "recentlyViewedItems";
    public static final int MAX_ITEMS = 12;

    private static final Gson GSON = new Gson();

    private RecentlyViewedUtils() {
    }

    private static SharedPreferenceManager preferences(Context context) {
        return new SharedPreferenceManager(context, "norsazo_preferences", Context.MODE_PRIVATE);
    }

    private static JsonArray stored(Context context) {
        String json = preferences(context).getString(KEY, null);
        // A missing, empty or unreadable stored string counts as an empty list, so the next save
        // replaces it.
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        try {
            return GSON.fromJson(json, JsonArray.class);
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** The stored items, oldest first. */
    public static ArrayList<RecentlyViewedItemModel> getItems(Context context) {
        ArrayList<RecentlyViewedItemModel> items = new ArrayList<>();
        for (JsonElement element : stored(context)) {
            items.add(GSON.fromJson(element, RecentlyViewedItemModel.class));
        }
        return items;
    }

    /**
     * Adds the item as the newest one; an earlier entry for the same colour is dropped. An item
     * opened from the recently viewed strip itself keeps the list as it is.
     */
    public static void saveRecentlyViewedItem(Context context, boolean fromRecentlyViewed, RecentlyViewedItemModel item) {
        JsonArray items = stored(context);
        // item must not be null, because toJsonTree gives JsonNull for it and getAsJsonObject then
        // throws.
        JsonObject added = GSON.toJsonTree(item).getAsJsonObject();
        String uid = uidOf(added);
        JsonArray kept = new JsonArray();
        boolean present = false;
        for (JsonElement element : items) {
            // An item without a colour uid never matches, so each such item is appended as a new
            // entry.
            if (uid != null && uid.equals(uidOf(element.getAsJsonObject()))) {
                present = true;
            } else {
                kept.add(element);
            }
        }
        // Example with [A, B, C]: saving B gives [A, C, B]. Saved from the strip itself, the list
        // stays [A, B, C] and is not written.
        if (fromRecentlyViewed && present) {
            return;
        }
        kept.add(added);
        // With 12 entries stored and a new colour added, the 13th entry pushes out index 0, the
        // oldest.
        while (kept.size() > MAX_ITEMS) {
            kept.remove(0);
        }
        preferences(context).setString(KEY, kept.toString());
    }

    private static String uidOf(JsonObject item) {
        // Reads the "color" object's "uid" from the Gson tree, so matching depends on the model's
        // serialized field names.
        JsonElement color = item.get("color");
        if (color == null || !color.isJsonObject()) {
            return null;
        }
        JsonElement uid = color.getAsJsonObject().get("uid");
        return uid == null || uid.isJsonNull() ? null : uid.getAsString();
    }
}
