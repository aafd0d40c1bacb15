/*
 * An immutable pair of an int kind and a RecentlyViewedItemColor, set once in the constructor.
 * Nothing here checks that the colour fits the kind.
 */
package com.norsazo.model;

/**
 * One recently viewed item: its kind (0 for a colour) and the colour.
 */
public class RecentlyViewedItemModel {
    private int type;
    private RecentlyViewedItemColor color;

    public RecentlyViewedItemModel(int type, RecentlyViewedItemColor color) {
        this.type = type;
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public RecentlyViewedItemColor getColor() {
        return color;
    }
}
