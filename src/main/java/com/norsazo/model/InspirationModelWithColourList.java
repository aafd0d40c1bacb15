/*
 * A parcelable bundle of a trend collection, an optional sub-collection, the collection's colour
 * id and a list of colours. Its fields are public, so callers fill in the sub-collection and the
 * colours after construction. The TrendsCollection constructor copies the colour id out at once.
 * Parcelling writes the two parcelables, the id and the typed list in that order, and the parcel
 * constructor reads them back in that same order.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * One inspiration: a trend collection with its first sub-collection and colours.
 */
public class InspirationModelWithColourList implements Parcelable {
    public static final Parcelable.Creator<InspirationModelWithColourList> CREATOR = new Parcelable.Creator<InspirationModelWithColourList>() {
        @Override
        public InspirationModelWithColourList createFromParcel(Parcel parcel) {
            return new InspirationModelWithColourList(parcel);
        }

        @Override
        public InspirationModelWithColourList[] newArray(int size) {
            return new InspirationModelWithColourList[size];
        }
    };

    public TrendsCollection trendsCollection;
    public TrendsSubCollection trendsSubCollection;
    public String trendsCollectionColorId;
    public List<Color> listOfColours = new ArrayList<>();

    public InspirationModelWithColourList() {
    }

    /**
     * trendsCollection must not be null, because its colour collection id is read right here. The
     * sub-collection stays null and the colour list stays empty.
     */
    public InspirationModelWithColourList(TrendsCollection trendsCollection) {
        this.trendsCollection = trendsCollection;
        this.trendsCollectionColorId = trendsCollection.getColorCollectionId();
    }

    private InspirationModelWithColourList(Parcel parcel) {
        trendsCollection = parcel.readParcelable(TrendsCollection.class.getClassLoader());
        trendsSubCollection = parcel.readParcelable(TrendsSubCollection.class.getClassLoader());
        trendsCollectionColorId = parcel.readString();
        // Color.CREATOR rebuilds each element; this read must stay last, as the matching write is.
        listOfColours = parcel.createTypedArrayList(Color.CREATOR);
    }

    public TrendsCollection getTrendsCollection() {
        return trendsCollection;
    }

    public String getTrendsCollectionColorId() {
        return trendsCollectionColorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(trendsCollection, flags);
        parcel.writeParcelable(trendsSubCollection, flags);
        parcel.writeString(trendsCollectionColorId);
        parcel.writeTypedList(listOfColours);
    }
}
