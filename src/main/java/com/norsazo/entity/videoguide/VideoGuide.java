/*
 * Room entity for the video_guides table, one video per row keyed by its non-null code. Each row
 * holds a title, a video URL, a thumbnail URL and an int sequence.
 */
package com.norsazo.entity.videoguide;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One help video, by its video code.
 */
@Entity(tableName = "video_guides")
public class VideoGuide {
    @PrimaryKey
    @NonNull
    public String code;
    public String title;
    public String videoUrl;
    public String thumbnailUrl;
    public int sequence;

    public String getCode() {
        return code;
    }
}
