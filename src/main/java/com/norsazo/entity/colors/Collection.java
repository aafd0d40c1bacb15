/*
 * Room entity for the collections table; @Embedded flattens the fields of the nested Layout into
 * extra columns of the same row.
 */
package com.norsazo.entity.colors;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One colour collection (colour card) with its layout.
 */
@Entity(tableName = "collections")
public class Collection {
    @PrimaryKey
    @NonNull
    public String collectionId;
    public String name;
    // position of the collection (colour pillar) on the colour wall
    public int sequence;
    /**
     * If every Layout column is null, Room leaves layout null on read, so callers of getLayout
     * must allow for null.
     */
    @Embedded
    public Layout layout;

    public String getCollectionId() {
        return collectionId;
    }

    public String getName() {
        return name;
    }

    public Layout getLayout() {
        return layout;
    }

    /**
     * Layout of a collection: the kind of colour picker it opens in.
     */
    public static class Layout {
        public String collectionTypeId;

        public String getCollectionTypeId() {
            return collectionTypeId;
        }
    }
}
