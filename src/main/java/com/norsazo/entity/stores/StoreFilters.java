package com.norsazo.entity.stores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One store filter category with its label.
 */
@Entity(tableName = "store_filters")
public class StoreFilters {
    @PrimaryKey
    public int filterPrimaryKeyId;
    public String filterLabel;

    public int getFilterPrimaryKeyId() {
        return filterPrimaryKeyId;
    }

    public String getFilterLabel() {
        return filterLabel;
    }
}
