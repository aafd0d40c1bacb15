/*
 * Holds one product row: Room maps each public field to a column of the products table, and the
 * three string lists are stored as JSON text through EntityTypeConverters. The same object also
 * travels between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor, reached only through CREATOR, reads them back in that
 * same order.
 */
package com.norsazo.entity.brands;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One product of the brand, as stored in the product table.
 */
@Entity(tableName = "products")
@TypeConverters(EntityTypeConverters.class)
public class Products implements Parcelable {
    /**
     * Android finds this field by its exact name and type when it rebuilds a Products from a
     * Parcel; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<Products> CREATOR = new Parcelable.Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel parcel) {
            return new Products(parcel);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    /**
     * productId alone identifies a row, so inserting another product with the same id clashes with
     * the stored one.
     */
    @PrimaryKey
    @NonNull
    public String productId;
    public String name;
    public int categoryId;
    public String categoryName;
    public float spreadingRate;
    public int numberOfCoats;
    public String tintedOrReadyMix;
    public String productUrl;
    public String packshotFilepath;
    // brand of the product and the filter values it matches (product filter)
    public String brandName;
    public int sequence;
    /**
     * These lists have no column type of their own; the class-level converters turn them into JSON
     * text, and a null list stays null.
     */
    public List<String> roomTypes;
    public List<String> locations;
    public List<String> surfaces;

    public Products() {
    }

    /**
     * Reads must follow writeToParcel field for field. Moving, adding or removing a field on one
     * side only shifts every later value, which yields wrong data or a read past the end.
     */
    private Products(Parcel parcel) {
        productId = parcel.readString();
        name = parcel.readString();
        categoryId = parcel.readInt();
        categoryName = parcel.readString();
        spreadingRate = parcel.readFloat();
        numberOfCoats = parcel.readInt();
        tintedOrReadyMix = parcel.readString();
        productUrl = parcel.readString();
        packshotFilepath = parcel.readString();
        brandName = parcel.readString();
        sequence = parcel.readInt();
        // createStringArrayList returns null when a null list was written, so a null list survives
        // the round trip.
        roomTypes = parcel.createStringArrayList();
        locations = parcel.createStringArrayList();
        surfaces = parcel.createStringArrayList();
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public float getSpreadingRate() {
        return spreadingRate;
    }

    public int getNumberOfCoats() {
        return numberOfCoats;
    }

    public String getTintedOrReadyMix() {
        return tintedOrReadyMix;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getPackshotFilepath() {
        return packshotFilepath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(productId);
        parcel.writeString(name);
        parcel.writeInt(categoryId);
        parcel.writeString(categoryName);
        parcel.writeFloat(spreadingRate);
        parcel.writeInt(numberOfCoats);
        parcel.writeString(tintedOrReadyMix);
        parcel.writeString(productUrl);
        parcel.writeString(packshotFilepath);
        parcel.writeString(brandName);
        parcel.writeInt(sequence);
        parcel.writeStringList(roomTypes);
        parcel.writeStringList(locations);
        parcel.writeStringList(surfaces);
    }
}
