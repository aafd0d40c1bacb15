/*
 * Room DAO for three separate market-data tables. Each has a bulk insert that replaces on
 * conflict, a clear and an ordered read. Clearing before inserting drops rows the new data lacks,
 * which REPLACE alone would keep.
 */
package com.norsazo.persistance.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.entity.walltype.WallType;

import java.util.List;

/**
 * Video guides, wall types and feedback forms of the market data.
 */
@Dao
public interface MarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideos(List<VideoGuide> videos);

    @Query("DELETE FROM video_guides")
    void clearVideos();

    /**
     * Ordered by sequence alone, so the order of videos with equal sequence is not defined.
     */
    @Query("SELECT * FROM video_guides ORDER BY sequence")
    List<VideoGuide> getAllVideos();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWallTypes(List<WallType> wallTypes);

    @Query("DELETE FROM wall_types")
    void clearWallTypes();

    /**
     * id breaks ties between wall types with the same sequence.
     */
    @Query("SELECT * FROM wall_types ORDER BY sequence, id")
    List<WallType> getAllWallTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedback(List<Feedback> feedback);

    @Query("DELETE FROM feedback")
    void clearFeedback();

    /**
     * Feedback rows come back in id order.
     */
    @Query("SELECT * FROM feedback ORDER BY id")
    List<Feedback> getAllFeedback();
}
