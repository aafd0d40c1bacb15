/*
 * Reads trend collections and their colour groups from the local database through TrendsDao, each
 * wrapped in an Observable that runs its query when subscribed.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.persistance.dao.TrendsDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Trend collections (home, inspiration, colour of the year) and their colour groups.
 */
public class TrendsRepository {

    /**
     * Lazily created single instance shared by every caller.
     */
    private static TrendsRepository instance;
    private final TrendsDao trendsDao;

    private TrendsRepository(Context context) {
        trendsDao = AppDatabase.getInstance(context).trendsDao();
    }

    /**
     * Synchronized so concurrent first calls build only one repository.
     */
    public static synchronized TrendsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new TrendsRepository(context);
        }
        return instance;
    }

    public Observable<List<TrendsCollection>> getAllTrends() {
        // The list comes in the order the DAO query returns it.
        return Observable.fromCallable(trendsDao::getAllTrends);
    }

    /**
     * The home screen's items: the trend collections in their sequence.
     */
    public Observable<List<TrendsCollection>> getAllHomeItemsInSequence() {
        // Runs the same DAO query as getAllTrends, so both give the same list and order.
        return Observable.fromCallable(trendsDao::getAllTrends);
    }

    public Observable<List<TrendsSubCollection>> getSubCollections(int trendCollectionId) {
        // Only the colour groups of the collection with this id.
        return Observable.fromCallable(() -> trendsDao.getSubCollections(trendCollectionId));
    }

    /**
     * The colour groups of the trend linked to the colour collection (the configuration's
     * bannerLinkedCollection); an empty list when none is linked.
     */
    public Observable<List<TrendsSubCollection>> getColourOfTheYearTrends(String colorCollectionId) {
        // A null collection id is replaced by "" before it reaches the query, so the DAO never
        // gets a null argument.
        return Observable.fromCallable(() -> trendsDao.getSubCollectionsOfColorCollection(colorCollectionId == null ? "" : colorCollectionId));
    }
}
