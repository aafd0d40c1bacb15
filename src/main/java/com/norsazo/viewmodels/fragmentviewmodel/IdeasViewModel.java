/*
 * Gives a save-to-idea screen the list of the user's ideas from IdeaRepository, and exposes
 * ColorRepository for the caller's own colour lookups. getIdeas returns the repository stream
 * unsubscribed, so the caller picks the threads.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.IdeaRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Ideas a product or colour can be saved to.
 */
public class IdeasViewModel extends AndroidViewModel {

    public final IdeaRepository ideaRepository;
    public final ColorRepository colourRepository;

    public IdeasViewModel(@NonNull Application application) {
        super(application);
        ideaRepository = IdeaRepository.getInstance(application);
        colourRepository = ColorRepository.getInstance(application);
    }

    public Observable<List<MyIdeaName>> getIdeas() {
        return ideaRepository.getAllIdeas();
    }
}
