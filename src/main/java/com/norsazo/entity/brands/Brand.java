/*
 * Room entity whose only column, name, is also its primary key, so two brands with the same name
 * cannot both be stored.
 */
package com.norsazo.entity.brands;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The brand whose products and colours the app shows.
 */
@Entity(tableName = "brands")
public class Brand {
    @PrimaryKey
    @NonNull
    public String name;

    public String getName() {
        return name;
    }
}
