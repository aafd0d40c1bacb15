/*
 * A list entry that carries no data. It reports ADD_IDEA_TYPE and a fixed date, and it parcels as
 * nothing.
 */
package com.norsazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsazo.IdeaType;

/**
 * The "add a new idea" tile at the head of the My Ideas list.
 */
public class AddIdeaItem implements IdeaItem {
    public static final Parcelable.Creator<AddIdeaItem> CREATOR = new Parcelable.Creator<AddIdeaItem>() {
        @Override
        public AddIdeaItem createFromParcel(Parcel parcel) {
            return new AddIdeaItem(parcel);
        }

        @Override
        public AddIdeaItem[] newArray(int size) {
            return new AddIdeaItem[size];
        }
    };

    public AddIdeaItem() {
    }

    private AddIdeaItem(Parcel parcel) {
    }

    @Override
    public long getIdeaDate() {
        // The largest long value, so in any date comparison this entry is later than every real
        // idea date.
        return Long.MAX_VALUE;
    }

    @Override
    public IdeaType getType() {
        return IdeaType.ADD_IDEA_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the parcel constructor reads nothing to match, so a round trip yields a
     * fresh empty tile.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
