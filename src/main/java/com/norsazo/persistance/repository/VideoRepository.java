/*
 * Stores and reads the help videos through MarketDao; writes run on the calling thread, while the
 * read is wrapped in an Observable that queries when subscribed.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.persistance.dao.MarketDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Help videos of the video section.
 */
public class VideoRepository {

    /**
     * Lazily created single instance shared by all callers.
     */
    private static VideoRepository instance;
    private final MarketDao marketDao;

    private VideoRepository(Context context) {
        marketDao = AppDatabase.getInstance(context).marketDao();
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized VideoRepository getInstance(Context context) {
        if (instance == null) {
            instance = new VideoRepository(context);
        }
        return instance;
    }

    public void insertVideos(List<VideoGuide> videos) {
        // Writes on the calling thread, so it must not be called on the main thread if Room
        // forbids that there.
        marketDao.insertVideos(videos);
    }

    public void clearData() {
        // Removes only the video rows of MarketDao.
        marketDao.clearVideos();
    }

    /**
     * All videos in their sequence.
     */
    public Observable<List<VideoGuide>> getAllVideoList() {
        // The order is the one the DAO query returns.
        return Observable.fromCallable(marketDao::getAllVideos);
    }
}
