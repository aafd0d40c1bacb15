/*
 * Room entity for the stores table, one store per row keyed by its non-null storeId, with address,
 * phone and coordinates as columns. The filterCodes list is stored through EntityTypeConverters,
 * because Room cannot keep a List column by itself.
 */
package com.norsazo.entity.stores;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norsazo.entity.EntityTypeConverters;

import java.util.List;

/**
 * One store of the store finder.
 */
@Entity(tableName = "stores")
@TypeConverters(EntityTypeConverters.class)
public class Store {
    @PrimaryKey
    @NonNull
    public String storeId;
    public String companyName;
    public String zipcode;
    public String city;
    public String street;
    public String phone;
    /**
     * Primitive double, so a row with no coordinate reads as 0.0 and never as null.
     */
    public double latitude;
    public double longitude;
    // codes of the store sub filters (services) this store offers
    public List<String> filterCodes;

    public String getStoreId() {
        return storeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCity() {
        return city;
    }
}
