/*
 * Action that, when run, calls postColorToIdea on the colour detail fragment with the idea, colour
 * and collection it was built with, and null as the last argument. It keeps no state beyond these
 * values, so each run posts again.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

/**
 * Runs when the idea-colour lookup completes empty: the colour is saved into the local idea, with
 * no asset details.
 */
public final class LocalColourSaver implements Action {

    public final ColourDetailPageFragment fragment;
    public final MyIdeaName idea;
    public final String colourId;
    public final String collectionId;

    public LocalColourSaver(ColourDetailPageFragment fragment, MyIdeaName idea, String colourId, String collectionId) {
        this.fragment = fragment;
        this.idea = idea;
        this.colourId = colourId;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        fragment.postColorToIdea(idea, colourId, collectionId, null);
    }
}
