/*
 * Room row for one named colour group with a generated id. Its colours are kept as a JSON column
 * through EntityTypeConverters, and the class is also Parcelable.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One named group of colours inside a trend collection.
 */
@Entity(tableName = "trends_sub_collections")
@TypeConverters(EntityTypeConverters.class)
public class TrendsSubCollection implements Parcelable {
    public static final Parcelable.Creator<TrendsSubCollection> CREATOR = new Parcelable.Creator<TrendsSubCollection>() {
        @Override
        public TrendsSubCollection createFromParcel(Parcel parcel) {
            return new TrendsSubCollection(parcel);
        }

        @Override
        public TrendsSubCollection[] newArray(int size) {
            return new TrendsSubCollection[size];
        }
    };

    /**
     * Room generates the id on insert when it is 0; a non-zero id, such as one kept by a parcelled
     * copy, is used as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    /**
     * Each Color is written whole as JSON into this row's column instead of pointing at rows of
     * the colors table.
     */
    public List<Color> colours;
    // trend collection this group belongs to
    public int trendCollectionId;

    public TrendsSubCollection() {
    }

    private TrendsSubCollection(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        // Rebuilds each colour through Color.CREATOR, in the order that writeTypedList used in
        // writeToParcel.
        colours = parcel.createTypedArrayList(Color.CREATOR);
        trendCollectionId = parcel.readInt();
    }

    public String getName() {
        return name;
    }

    public List<Color> getColours() {
        return colours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeTypedList(colours);
        parcel.writeInt(trendCollectionId);
    }
}
