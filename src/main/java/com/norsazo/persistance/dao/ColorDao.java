/*
 * Room DAO over the colors and collections tables. Inserts replace rows on a key conflict, the
 * clear methods empty a table, and most colour reads order by rowid; collections are ordered by
 * sequence instead. Every method except observeColor runs on the calling thread. observeColor
 * returns LiveData, which Room refreshes when the colors table changes.
 */
package com.norsazo.persistance.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;

import java.util.List;

/**
 * Colours and colour collections (colour pillars) of the market data.
 */
@Dao
public interface ColorDao {

    /**
     * REPLACE deletes the conflicting row and inserts a new one. A replaced colour therefore gets
     * a new rowid, moves to the end of rowid order, and takes its favourite value from the new
     * object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertColors(List<Color> colors);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollections(List<Collection> collections);

    /**
     * Clearing before an insert removes rows the new data no longer has, which REPLACE alone would
     * keep.
     */
    @Query("DELETE FROM colors")
    void clearColors();

    @Query("DELETE FROM collections")
    void clearCollections();

    @Query("SELECT * FROM colors ORDER BY rowid")
    List<Color> getAllColors();

    /**
     * The same uid can sit in rows of different collections, so this takes the first row by rowid.
     */
    @Query("SELECT * FROM colors WHERE uid = :uid ORDER BY rowid LIMIT 1")
    Color getColor(String uid);

    /**
     * No ORDER BY, so if several rows match, the row returned is not defined.
     */
    @Query("SELECT * FROM colors WHERE uid = :uid AND collectionId = :collectionId LIMIT 1")
    Color getColor(String uid, String collectionId);

    /** Without a collection id (colour detail opened by uid alone) the colour's first row. */
    @Query("SELECT * FROM colors WHERE uid = :uid AND (:collectionId IS NULL OR collectionId = :collectionId) ORDER BY rowid LIMIT 1")
    LiveData<Color> observeColor(String uid, String collectionId);

    @Query("SELECT * FROM colors WHERE primaryLabel = :label ORDER BY rowid")
    List<Color> getColorsWithSameName(String label);

    @Query("SELECT * FROM colors WHERE collectionId = :collectionId ORDER BY rowid")
    List<Color> getColorsOfCollection(String collectionId);

    /**
     * Room expands the list into the IN clause. An empty list gives an empty result.
     */
    @Query("SELECT * FROM colors WHERE uid IN (:uids) ORDER BY rowid")
    List<Color> getColorsByUids(List<String> uids);

    @Query("SELECT * FROM colors WHERE favourite = 1 ORDER BY rowid")
    List<Color> getFavouriteColors();

    /**
     * Substring match on label or colorId. SQLite LIKE ignores ASCII case, and a % or _ inside the
     * query acts as a wildcard.
     */
    @Query("SELECT * FROM colors WHERE primaryLabel LIKE '%' || :query || '%' OR colorId LIKE '%' || :query || '%' ORDER BY rowid")
    List<Color> searchColors(String query);

    /**
     * Returns the number of rows changed, 0 when no colour matches the uid and collection.
     */
    @Query("UPDATE colors SET favourite = :favourite WHERE uid = :uid AND collectionId = :collectionId")
    int setFavourite(String uid, String collectionId, boolean favourite);

    /**
     * Flags every row of each uid, whatever its collection.
     */
    @Query("UPDATE colors SET favourite = :favourite WHERE uid IN (:uids)")
    int setFavourite(List<String> uids, boolean favourite);

    @Query("SELECT * FROM collections ORDER BY sequence")
    List<Collection> getCollections();

    @Query("SELECT * FROM collections WHERE collectionId = :collectionId LIMIT 1")
    Collection getCollection(String collectionId);

    /**
     * Returns 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM collections")
    int countCollections();
}
