/*
 * Completion step of saveColourToIdeaByName's lookup: when the lookup emits no value for this uid
 * and collection, it saves the colour through the fragment's addColourToIdea. The fragment, idea,
 * uid and collection are captured when the chain is built.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

// Action that adds the colour to the idea without asset details
public final class ColourSaveAction implements Action {

    public final ColourOfTheYearFragment fragment;
    public final MyIdeaName idea;
    public final String uid;
    public final String collectionId;

    public ColourSaveAction(final ColourOfTheYearFragment fragment,
                            final MyIdeaName idea,
                            final String uid,
                            final String collectionId) {
        this.fragment = fragment;
        this.idea = idea;
        this.uid = uid;
        this.collectionId = collectionId;
    }

    @Override
    public final void run() {
        // No MyIdeaColors record is passed, so the save carries no asset fields.
        fragment.addColourToIdea(idea, uid, collectionId, null);
    }
}
