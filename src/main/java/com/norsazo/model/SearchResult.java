/*
 * A parcelable wrapper around any Parcelable tag, whether a product or a colour. Writing and
 * reading that one tag is the whole parcel format.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One colour search result; its tag holds the found item.
 */
public class SearchResult implements Parcelable {
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel parcel) {
            return new SearchResult(parcel);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    private Parcelable tag;

    public SearchResult(Parcelable tag) {
        this.tag = tag;
    }

    private SearchResult(Parcel parcel) {
        // The tag's class is looked up through SearchResult's class loader, so that loader must be
        // able to see the tag's class.
        tag = parcel.readParcelable(SearchResult.class.getClassLoader());
    }

    public Parcelable getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(tag, flags);
    }
}
