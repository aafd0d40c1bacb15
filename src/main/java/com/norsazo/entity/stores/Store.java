package com.norsazo.entity.stores;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One store of the store finder.
 */
@Entity(tableName = "stores")
public class Store {
    @PrimaryKey
    @NonNull
    public String storeId;
    public String companyName;
    public String zipcode;
    public String city;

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
