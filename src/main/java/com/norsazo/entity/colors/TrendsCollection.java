/*
 * Room row for the trends_collections table that can also be passed between Android components as
 * a Parcelable. colorCollectionId holds a collection id as text, while the key, trendCollectionId,
 * is an int.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One trend (inspiration) collection with its texts and picture.
 */
@Entity(tableName = "trends_collections")
public class TrendsCollection implements Parcelable {
    /**
     * Android needs this field under this exact name to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<TrendsCollection> CREATOR = new Parcelable.Creator<TrendsCollection>() {
        @Override
        public TrendsCollection createFromParcel(Parcel parcel) {
            return new TrendsCollection(parcel);
        }

        @Override
        public TrendsCollection[] newArray(int size) {
            return new TrendsCollection[size];
        }
    };

    @PrimaryKey
    public int trendCollectionId;
    public String colorCollectionId;
    public String displayName;
    public String displayDescription;
    public String imageDetailFilepath;
    // order on the home and inspiration screens
    public int sequence;

    public TrendsCollection() {
    }

    /**
     * The order is int, four strings, then int, mirroring writeToParcel; sequence has no getter
     * and is carried only through the column and the parcel.
     */
    private TrendsCollection(Parcel parcel) {
        trendCollectionId = parcel.readInt();
        colorCollectionId = parcel.readString();
        displayName = parcel.readString();
        displayDescription = parcel.readString();
        imageDetailFilepath = parcel.readString();
        sequence = parcel.readInt();
    }

    public int getTrendCollectionId() {
        return trendCollectionId;
    }

    public String getColorCollectionId() {
        return colorCollectionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public String getImageDetailFilepath() {
        return imageDetailFilepath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(trendCollectionId);
        parcel.writeString(colorCollectionId);
        parcel.writeString(displayName);
        parcel.writeString(displayDescription);
        parcel.writeString(imageDetailFilepath);
        parcel.writeInt(sequence);
    }
}
