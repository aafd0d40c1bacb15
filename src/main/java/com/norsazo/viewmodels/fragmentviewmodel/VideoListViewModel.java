/*
 * Filters the full help-video list of the shared video repository down to the videos of one
 * screen. getScreenVideos wraps the repository's stream, so each list it emits becomes a new list
 * holding only the matching entries.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.persistance.repository.VideoRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Help videos: the video list and the how-to video of a screen (the video whose code is the
 * screen's name, e.g. "myideas", "colorfinder").
 */
public class VideoListViewModel extends AndroidViewModel {

    public final VideoRepository repository;

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        repository = VideoRepository.getInstance(application);
    }

    /**
     * The application, for the repositories' getInstance.
     */
    public Application getAppContext() {
        return getApplication();
    }

    /**
     * The how-to videos of the screen; empty when the screen has none.
     */
    public Observable<List<VideoGuide>> getScreenVideos(String screen) {
        // Nothing loads here: the filtering runs inside map each time the returned Observable is
        // subscribed and the repository emits, and the repository's own list is never changed.
        return repository.getAllVideoList().map(videos -> {
            List<VideoGuide> result = new ArrayList<>();
            for (VideoGuide video : videos) {
                // The match is exact and case-sensitive: screen "myideas" keeps a video with code
                // "myideas" but not "MyIdeas"; a null screen keeps nothing, so the result is an
                // empty list.
                if (screen != null && screen.equals(video.getCode())) {
                    result.add(video);
                }
            }
            return result;
        });
    }
}
