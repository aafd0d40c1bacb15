/*
 * Room row that groups colour uids under a family name for one product, with a generated id. The
 * uid list is stored as JSON text through EntityTypeConverters, and the class is also Parcelable.
 */
package com.norsazo.entity.productstocolor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One colour family of a product with the uids of its colours.
 */
@Entity(tableName = "products_to_color_family")
@TypeConverters(EntityTypeConverters.class)
public class ProductsToColorFamily implements Parcelable {
    public static final Parcelable.Creator<ProductsToColorFamily> CREATOR = new Parcelable.Creator<ProductsToColorFamily>() {
        @Override
        public ProductsToColorFamily createFromParcel(Parcel parcel) {
            return new ProductsToColorFamily(parcel);
        }

        @Override
        public ProductsToColorFamily[] newArray(int size) {
            return new ProductsToColorFamily[size];
        }
    };

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    /**
     * Holds plain strings, not Color objects, so it goes through the string-list converter; an
     * empty list is stored as [] and a null list as NULL.
     */
    public List<String> colours;
    // product whose colour family this is
    public String productId;

    public ProductsToColorFamily() {
    }

    /**
     * Reads an int, a string, a string list, then a string, in writeToParcel's order;
     * createStringArrayList gives back null for a list written as null.
     */
    private ProductsToColorFamily(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        colours = parcel.createStringArrayList();
        productId = parcel.readString();
    }

    public String getName() {
        return name;
    }

    public List<String> getColours() {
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
        parcel.writeStringList(colours);
        parcel.writeString(productId);
    }
}
