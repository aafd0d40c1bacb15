/*
 * Carries one hazard pictogram code between Android components through a Parcel. writeToParcel
 * writes the single icon string, and CREATOR rebuilds an instance by reading it back through the
 * private constructor.
 */
package com.norsazo.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One GHS hazard pictogram of an article.
 */
public class GhsHazardIcons implements Parcelable {
    public static final Parcelable.Creator<GhsHazardIcons> CREATOR = new Parcelable.Creator<GhsHazardIcons>() {
        @Override
        public GhsHazardIcons createFromParcel(Parcel parcel) {
            return new GhsHazardIcons(parcel);
        }

        @Override
        public GhsHazardIcons[] newArray(int size) {
            return new GhsHazardIcons[size];
        }
    };

    // GHS pictogram code, e.g. "GHS07"
    public String icon;

    public GhsHazardIcons() {
    }

    private GhsHazardIcons(Parcel parcel) {
        // Reads the one string that writeToParcel wrote. A new field has to be read here and
        // written there in the same order.
        icon = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(icon);
    }
}
