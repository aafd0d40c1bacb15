/*
 * Room access to the store finder tables. Each table has a bulk insert that overwrites rows with
 * the same key and a delete-all. Stores are read by name order, by id or by search text. Filter
 * categories are read with their sub-filters, grouped by parent id.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;

import java.util.List;

/**
 * Stores of the store finder and their filter categories.
 */
@Dao
public interface StoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStores(List<Store> stores);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFilters(List<StoreFilters> filters);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSubFilters(List<StoreSubFilter> subFilters);

    @Query("DELETE FROM stores")
    void clearStores();

    @Query("DELETE FROM store_filters")
    void clearFilters();

    @Query("DELETE FROM store_sub_filters")
    void clearSubFilters();

    @Query("SELECT * FROM stores ORDER BY companyName")
    List<Store> getAllStores();

    /**
     * Null when no store has the id.
     */
    @Query("SELECT * FROM stores WHERE storeId = :storeId LIMIT 1")
    Store getStore(String storeId);

    /**
     * City and company name match anywhere, but the zip code only from its start: query 12 finds
     * zip 1234 but not 5123. An empty query matches every store.
     */
    @Query("SELECT * FROM stores WHERE city LIKE '%' || :query || '%' OR zipcode LIKE :query || '%' OR companyName LIKE '%' || :query || '%' ORDER BY companyName")
    List<Store> searchStores(String query);

    @Query("SELECT * FROM store_filters ORDER BY filterPrimaryKeyId")
    List<StoreFilters> getAllFilters();

    /**
     * Sorting by parent first brings each category's sub-filters out together.
     */
    @Query("SELECT * FROM store_sub_filters ORDER BY parentCategoryId, filterPrimaryKeyId")
    List<StoreSubFilter> getAllSubFilters();

    @Query("SELECT * FROM store_sub_filters WHERE parentCategoryId = :parentId ORDER BY filterPrimaryKeyId")
    List<StoreSubFilter> getSubFilters(int parentId);
}
