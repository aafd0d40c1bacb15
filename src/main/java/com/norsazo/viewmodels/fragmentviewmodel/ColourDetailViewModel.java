/*
 * Gives a colour detail screen two repositories: the colour repository inherited from
 * VisualizerColorViewModel and the idea repository. It answers whether an idea already holds a
 * colour of a collection as a Maybe, which the caller subscribes to.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.IdeaRepository;

import io.reactivex.Maybe;

/**
 * One colour's details and whether an idea holds it.
 */
public class ColourDetailViewModel extends VisualizerColorViewModel {

    public final ColorRepository repository;
    public final IdeaRepository ideaRepository;

    public ColourDetailViewModel(@NonNull Application application) {
        super(application);
        // Reuses the colourRepository field set up by the superclass constructor, so this
        // assignment must come after super(application).
        repository = colourRepository;
        ideaRepository = IdeaRepository.getInstance(application);
    }

    /**
     * The idea's entry of the colour of that collection; empty when the idea does not hold it.
     */
    public Maybe<MyIdeaColors> findIdeaColour(int ideaId, String colorUid, String collectionId) {
        return ideaRepository.findIdeaColour(ideaId, colorUid, collectionId);
    }

    public Maybe<MyIdeaColors> getIdeaColour(int ideaId, String colorUid, String collectionId) {
        // Same lookup as findIdeaColour under another name; both return the repository's Maybe
        // unchanged.
        return findIdeaColour(ideaId, colorUid, collectionId);
    }
}
