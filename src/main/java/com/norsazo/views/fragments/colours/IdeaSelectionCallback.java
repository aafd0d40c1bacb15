/*
 * Consumer for the sheet's dismiss event. It hands the chosen idea to saveColourToIdeaByName,
 * together with the uid and collectionId the colour of the year fragment holds at that moment. The
 * Boolean it receives is not checked, so every emission starts a save.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Consumer;

/**
 * Logged out, a colour of the year is saved once the idea sheet has closed: the sheet's dismiss
 * event starts the save into the chosen idea by its name.
 */
public final class IdeaSelectionCallback implements Consumer<Boolean> {

    public final ColourOfTheYearFragment fragment;
    public final MyIdeaName idea;
    public final int kind;

    public IdeaSelectionCallback(ColourOfTheYearFragment fragment, MyIdeaName idea, int kind) {
        this.fragment = fragment;
        this.idea = idea;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean dismissed) {
        fragment.saveColourToIdeaByName(idea, fragment.uid, fragment.collectionId);
    }
}
