/*
 * Holds one application-context instance per process and passes list views on to
 * FacebookAnalytics.logContentView, which reports the items as content of type collection, with
 * the list name and category.
 */
package com.norsazo.analytics;

import android.content.Context;

import java.util.List;

/**
 * Reports a viewed list of items, e.g. an inspiration's colour collection (Facebook content view).
 */
public class ItemListAnalytics {
    private static ItemListAnalytics instance;

    public final Context context;

    private ItemListAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ItemListAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new ItemListAnalytics(context);
        }
        return instance;
    }

    public void logItemList(Context context, List<Item> items, String listName, String category) {
        FacebookAnalytics.logContentView(context, items, listName, category);
    }

    /**
     * A ContentItem subtype, so a List<Item> fits the List<? extends ContentItem> that
     * logContentView takes.
     */
    public static class Item extends FacebookAnalytics.ContentItem {
        public Item(String contentId, int quantity) {
            super(contentId, quantity);
        }
    }
}
