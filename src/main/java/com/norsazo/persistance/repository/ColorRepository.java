package com.norsazo.persistance.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.dao.IdeaDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours and colour collections: the colour wall (one pillar per collection), colour details,
 * search and favourites.
 */
public class ColorRepository {

    private static ColorRepository instance;
    private final ColorDao colorDao;
    private final IdeaDao ideaDao;

    private ColorRepository(Context context) {
        AppDatabase database = AppDatabase.getInstance(context);
        colorDao = database.colorDao();
        ideaDao = database.ideaDao();
    }

    public static synchronized ColorRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ColorRepository(context);
        }
        return instance;
    }

    public void insertColors(List<Color> colors) {
        colorDao.insertColors(colors);
    }

    public void insertCollections(List<Collection> collections) {
        colorDao.insertCollections(collections);
    }

    public void clearData() {
        colorDao.clearColors();
        colorDao.clearCollections();
    }

    /**
     * Number of colour pillars (collections) on the colour wall.
     */
    public Observable<Integer> getColorWallCount() {
        return Observable.fromCallable(colorDao::countCollections);
    }

    /**
     * The collections in their wall order.
     */
    public Observable<List<Collection>> getColorCollections() {
        return Observable.fromCallable(colorDao::getCollections);
    }

    /**
     * The colours of the collection at the pillar position; an empty list past the last pillar.
     */
    public List<Color> getColorsOfPillar(int position) {
        List<Collection> collections = colorDao.getCollections();
        if (position < 0 || position >= collections.size()) {
            return new ArrayList<>();
        }
        return colorDao.getColorsOfCollection(collections.get(position).getCollectionId());
    }

    public Observable<List<Color>> getColorsOfCollection(String collectionId) {
        return Observable.fromCallable(() -> colorDao.getColorsOfCollection(collectionId));
    }

    public Single<List<Color>> getAllColorWithSameName(String primaryLabel) {
        return Single.fromCallable(() -> colorDao.getColorsWithSameName(primaryLabel));
    }

    public Observable<List<Color>> getAllColors() {
        return Observable.fromCallable(colorDao::getAllColors);
    }

    public Observable<List<Color>> searchColors(String query) {
        return Observable.fromCallable(() -> colorDao.searchColors(query));
    }

    /**
     * Position of the colour pillar (collection) holding the colour; empty when the colour is not
     * on the wall.
     */
    public Maybe<Integer> getColourPillarNumber(String colorUid) {
        return Maybe.fromCallable(() -> {
            Color color = colorDao.getColor(colorUid);
            if (color == null) {
                return null;
            }
            List<Collection> collections = colorDao.getCollections();
            for (int i = 0; i < collections.size(); i++) {
                if (collections.get(i).getCollectionId().equals(color.collectionId)) {
                    return i;
                }
            }
            return null;
        });
    }

    /**
     * The colour by uid (first collection holding it); empty when unknown.
     */
    public Maybe<Color> getColorDetail(String colorUid) {
        return Maybe.fromCallable(() -> colorDao.getColor(colorUid));
    }

    /**
     * The colour of the collection, updated while observed.
     */
    public LiveData<Color> getColorDetails(String colorUid, String collectionId) {
        return colorDao.observeColor(colorUid, collectionId);
    }

    /**
     * Emits false (not available) when the idea already holds the colour of that collection, and
     * completes empty when it does not yet (the colour of the year saves on completion).
     */
    public Maybe<Boolean> checkColorAvailability(int ideaId, String colorUid, String collectionId) {
        return Maybe.fromCallable(() -> ideaDao.findIdeaColour(ideaId, colorUid, collectionId) != null ? Boolean.FALSE : null);
    }

    /**
     * Marks (1) or unmarks (0) the colour of the collection as favourite.
     */
    public Completable updateFavoritesForColor(String colorUid, String collectionId, int favourite) {
        return Completable.fromAction(() -> colorDao.setFavourite(colorUid, collectionId, favourite == 1));
    }

    public Observable<List<Color>> getFavouriteColors() {
        return Observable.fromCallable(colorDao::getFavouriteColors);
    }
}
