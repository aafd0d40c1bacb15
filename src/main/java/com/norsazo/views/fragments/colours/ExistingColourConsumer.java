/*
 * Reports, through the fragment's showColourExistsDialog, that the colour already belongs to the
 * idea this consumer was built with. The emitted value is not read; only its arrival matters.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Consumer;

/**
 * Success of the idea-colour lookup in a local save: the colour is in the idea already, so the
 * "exists" dialog names the idea.
 */
public final class ExistingColourConsumer implements Consumer<Object> {

    public final ColourDetailPageFragment fragment;
    public final MyIdeaName idea;
    public final int kind;

    public ExistingColourConsumer(ColourDetailPageFragment fragment, MyIdeaName idea, int kind) {
        this.fragment = fragment;
        this.idea = idea;
        this.kind = kind;
    }

    @Override
    public void accept(Object existingColour) {
        fragment.showColourExistsDialog(idea.getIdeaName());
    }
}
