/*
 * Room entity for the store_sub_filters table, one option per row keyed by a caller-assigned int
 * id, with its category's id in parentCategoryId, a code and a display name. Being Serializable,
 * an option can be put into a Bundle or an Intent.
 */
package com.norsazo.entity.stores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One store filter option inside a filter category.
 */
@Entity(tableName = "store_sub_filters")
public class StoreSubFilter implements Serializable {
    @PrimaryKey
    public int filterPrimaryKeyId;
    public int parentCategoryId;
    public String code;
    public String name;

    public int getFilterPrimaryKeyId() {
        return filterPrimaryKeyId;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
