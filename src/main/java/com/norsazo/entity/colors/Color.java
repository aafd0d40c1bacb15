/*
 * Stores one colour in the colors table and also travels as a Parcelable; it implements ColorData
 * so colour grids can hold it. The key is the pair of uid and collectionId, so the same uid may
 * appear once in each collection. The three scheme lists become JSON text columns through
 * EntityTypeConverters.
 */
package com.norsazo.entity.colors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One colour of a colour collection, as stored in the colour table.
 */
@Entity(tableName = "colors", primaryKeys = {"uid", "collectionId"})
@TypeConverters(EntityTypeConverters.class)
public class Color implements ColorData, Parcelable {
    // Android looks up this exact field to rebuild Color objects, including those nested in
    // TrendsSubCollection lists that are read with createTypedArrayList.
    public static final Parcelable.Creator<Color> CREATOR = new Parcelable.Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel parcel) {
            return new Color(parcel);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };

    // Both key parts are marked @NonNull because Room requires primary key columns to be non-null;
    // a Color with either part left null cannot be inserted.
    @NonNull
    public String uid;
    @NonNull
    public String collectionId;
    public String colorId;
    public String collectionName;
    public String primaryLabel;
    public String secondaryLabel;
    public String rgb;
    // Room stores these booleans as integer columns holding 0 or 1.
    public boolean favourite;
    public boolean productAvailable;
    public List<String> schemesTonalCombinations;
    public List<String> schemesNeutralCombinations;
    public List<String> schemesDesignerCombinations;

    public Color() {
    }

    // Fields are read in the exact order writeToParcel writes them; the two booleans come back as
    // bytes, and any non-zero byte means true.
    private Color(Parcel parcel) {
        uid = parcel.readString();
        collectionId = parcel.readString();
        colorId = parcel.readString();
        collectionName = parcel.readString();
        primaryLabel = parcel.readString();
        secondaryLabel = parcel.readString();
        rgb = parcel.readString();
        favourite = parcel.readByte() != 0;
        productAvailable = parcel.readByte() != 0;
        schemesTonalCombinations = parcel.createStringArrayList();
        schemesNeutralCombinations = parcel.createStringArrayList();
        schemesDesignerCombinations = parcel.createStringArrayList();
    }

    public String getUid() {
        return uid;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getColorId() {
        return colorId;
    }

    public String getCollectionName() {
        return collectionName;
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

    public boolean isFavourite() {
        return favourite;
    }

    public boolean getProductAvailable() {
        return productAvailable;
    }

    public List<String> getSchemesTonalCombinations() {
        return schemesTonalCombinations;
    }

    public List<String> getSchemesNeutralCombinations() {
        return schemesNeutralCombinations;
    }

    public List<String> getSchemesDesignerCombinations() {
        return schemesDesignerCombinations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uid);
        parcel.writeString(collectionId);
        parcel.writeString(colorId);
        parcel.writeString(collectionName);
        parcel.writeString(primaryLabel);
        parcel.writeString(secondaryLabel);
        parcel.writeString(rgb);
        // Each flag goes out as byte 1 or 0 to match readByte() != 0 in the constructor; for
        // example, favourite true writes 1 and reads back as true.
        parcel.writeByte((byte) (favourite ? 1 : 0));
        parcel.writeByte((byte) (productAvailable ? 1 : 0));
        // writeStringList keeps null apart from empty: null writes a length of -1 and reads back
        // as null, while an empty list reads back empty.
        parcel.writeStringList(schemesTonalCombinations);
        parcel.writeStringList(schemesNeutralCombinations);
        parcel.writeStringList(schemesDesignerCombinations);
    }
}
