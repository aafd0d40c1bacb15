/*
 * Holds one article row keyed by articleNumber and can also be passed as a Parcelable. price and
 * friendlyPrice are both strings, and no arithmetic on them happens here. The hazard icon list is
 * a JSON text column through EntityTypeConverters. In a parcel it is written as typed
 * GhsHazardIcons objects, so GhsHazardIcons must itself be Parcelable with a CREATOR.
 */
package com.norsazo.entity.sku;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One article (pack size, price and safety data) of a product, as stored in the article table.
 */
@Entity(tableName = "articles")
@TypeConverters(EntityTypeConverters.class)
public class Article implements Parcelable {
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    /**
     * articleNumber is the sole key, so each article number exists only once in the table,
     * whichever product it belongs to.
     */
    @PrimaryKey
    @NonNull
    public String articleNumber;
    public String ean_code;
    public String tintedOrReadyMix;
    public String friendlyPackSize;
    /**
     * The numeric size in litres is kept beside the display text friendlyPackSize; the two are not
     * checked against each other here.
     */
    public double packSizeInLitres;
    public String price;
    public String friendlyPrice;
    public List<GhsHazardIcons> ghs_hazard_icons;
    public String ghs_hazard_statements;
    public String ghs_precautionary_statements;
    public String ghs_hazard_ingredients;
    // product this pack belongs to; colorUid is set for ready-mixed packs of one colour
    public String productId;
    /**
     * productId and colorUid have no getters, so they reach callers only through the public
     * fields, the column and the parcel.
     */
    public String colorUid;

    public Article() {
    }

    /**
     * Reads thirteen values in writeToParcel's order. The hazard icons come back through
     * GhsHazardIcons.CREATOR, and a null list written by writeTypedList reads back as null.
     */
    private Article(Parcel parcel) {
        articleNumber = parcel.readString();
        ean_code = parcel.readString();
        tintedOrReadyMix = parcel.readString();
        friendlyPackSize = parcel.readString();
        packSizeInLitres = parcel.readDouble();
        price = parcel.readString();
        friendlyPrice = parcel.readString();
        ghs_hazard_icons = parcel.createTypedArrayList(GhsHazardIcons.CREATOR);
        ghs_hazard_statements = parcel.readString();
        ghs_precautionary_statements = parcel.readString();
        ghs_hazard_ingredients = parcel.readString();
        productId = parcel.readString();
        colorUid = parcel.readString();
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getEan_code() {
        return ean_code;
    }

    public String getTintedOrReadyMix() {
        return tintedOrReadyMix;
    }

    public String getFriendlyPackSize() {
        return friendlyPackSize;
    }

    public double getPackSizeInLitres() {
        return packSizeInLitres;
    }

    public String getPrice() {
        return price;
    }

    public String getFriendlyPrice() {
        return friendlyPrice;
    }

    public List<GhsHazardIcons> getGhs_hazard_icons() {
        return ghs_hazard_icons;
    }

    public String getGhs_hazard_statements() {
        return ghs_hazard_statements;
    }

    public String getGhs_precautionary_statements() {
        return ghs_precautionary_statements;
    }

    public String getGhs_hazard_ingredients() {
        return ghs_hazard_ingredients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(articleNumber);
        parcel.writeString(ean_code);
        parcel.writeString(tintedOrReadyMix);
        parcel.writeString(friendlyPackSize);
        parcel.writeDouble(packSizeInLitres);
        parcel.writeString(price);
        parcel.writeString(friendlyPrice);
        // writeTypedList writes each icon through the icon's own writeToParcel, which is why the
        // constructor needs GhsHazardIcons.CREATOR to read them back.
        parcel.writeTypedList(ghs_hazard_icons);
        parcel.writeString(ghs_hazard_statements);
        parcel.writeString(ghs_precautionary_statements);
        parcel.writeString(ghs_hazard_ingredients);
        parcel.writeString(productId);
        parcel.writeString(colorUid);
    }
}
