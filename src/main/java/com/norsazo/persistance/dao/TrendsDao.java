/*
 * Room access to trend collections and the colour groups inside them, with bulk inserts that
 * overwrite rows on key clashes and delete-all calls per table. Sub-collections hang off a trend
 * collection through trendCollectionId.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;

import java.util.List;

/**
 * Trend collections (inspirations, colour of the year) and their colour groups.
 */
@Dao
public interface TrendsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTrends(List<TrendsCollection> trends);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubCollections(List<TrendsSubCollection> subCollections);

    @Query("DELETE FROM trends_collections")
    void clearTrends();

    @Query("DELETE FROM trends_sub_collections")
    void clearSubCollections();

    @Query("SELECT * FROM trends_collections ORDER BY sequence")
    List<TrendsCollection> getAllTrends();

    /**
     * Null when no trend collection has the id.
     */
    @Query("SELECT * FROM trends_collections WHERE trendCollectionId = :id LIMIT 1")
    TrendsCollection getTrend(int id);

    @Query("SELECT * FROM trends_sub_collections WHERE trendCollectionId = :trendCollectionId ORDER BY id")
    List<TrendsSubCollection> getSubCollections(int trendCollectionId);

    /**
     * Goes from a colour collection id to every trend collection that points at it, and returns
     * the sub-collections of all of them. The result is empty when no trend points at that colour
     * collection.
     */
    @Query("SELECT s.* FROM trends_sub_collections s JOIN trends_collections t ON t.trendCollectionId = s.trendCollectionId "
            + "WHERE t.colorCollectionId = :colorCollectionId ORDER BY s.id")
    List<TrendsSubCollection> getSubCollectionsOfColorCollection(String colorCollectionId);
}
