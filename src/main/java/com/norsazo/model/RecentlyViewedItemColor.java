/*
 * An immutable record of a recently seen colour: an id, two labels and an rgb string. All four are
 * set once in the constructor and only read afterwards.
 */
package com.norsazo.model;

/**
 * The colour of a recently viewed item.
 */
public class RecentlyViewedItemColor {
    private String uid;
    private String primaryLabel;
    private String secondaryLabel;
    /**
     * Stored exactly as given; its format is not checked.
     */
    private String rgb;

    public RecentlyViewedItemColor(String uid, String primaryLabel, String secondaryLabel, String rgb) {
        this.uid = uid;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.rgb = rgb;
    }

    public String getUid() {
        return uid;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getRgb() {
        return rgb;
    }
}
