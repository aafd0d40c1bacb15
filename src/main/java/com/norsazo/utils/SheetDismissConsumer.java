/*
 * Runs once the idea sheet has closed. It takes the colour detail fragment and the chosen idea it
 * was built with, records that idea as the fragment's selection, and saves the fragment's colour
 * uid and collection id into the idea locally.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumers by kind. Kind 2: signed out, the colour of the colour detail is saved into the idea
 * chosen in the idea sheet once the sheet has closed.
 */
public final class SheetDismissConsumer implements Consumer<Object> {

    public final int kind;
    public final Object target;
    public final Object value;

    public SheetDismissConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Object dismissed) {
        // The casts require the constructor to have been given a ColourDetailPageFragment and a
        // MyIdeaName; any other object throws ClassCastException here.
        ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
        MyIdeaName idea = (MyIdeaName) value;
        fragment.selectedIdea = idea;
        fragment.saveColorToIdeaLocal(idea, fragment.color.getUid(), fragment.color.getCollectionId());
    }
}
