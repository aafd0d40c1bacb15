/*
 * Keeps the visualiser's wall types in the local database through MarketDao: inserts and clears
 * run on the calling thread, and the read is an Observable that queries when subscribed.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.walltype.WallType;
import com.norsazo.persistance.dao.MarketDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Wall types offered by the visualiser; written by WallTypeDataMigrator.
 */
public class WallTypeRepository {

    /**
     * Lazily created single instance shared by all callers.
     */
    private static WallTypeRepository instance;
    private final MarketDao marketDao;

    private WallTypeRepository(Context context) {
        marketDao = AppDatabase.getInstance(context).marketDao();
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized WallTypeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WallTypeRepository(context);
        }
        return instance;
    }

    public void insertWallType(List<WallType> wallTypes) {
        // Passes the whole list to the DAO in one call.
        marketDao.insertWallTypes(wallTypes);
    }

    public void clearData() {
        // Removes only the wall type rows; other MarketDao tables stay.
        marketDao.clearWallTypes();
    }

    public Observable<List<WallType>> getAllWallTypes() {
        // The query runs on subscription, on the subscriber's scheduler.
        return Observable.fromCallable(marketDao::getAllWallTypes);
    }
}
