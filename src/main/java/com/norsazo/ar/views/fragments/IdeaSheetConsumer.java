/*
 * Builds a fresh idea-name sheet from the list it receives. It makes the fragment the sheet's
 * listener, shows the sheet in the fragment's child manager and registers it with DialogRegistry.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.MyIdeaNameBottomSheet;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer of a selection list; kind picks the job. Kind 4 (target a ColourDetailPageFragment): the
 * user's ideas arrive and the idea picker sheet opens (the fragment is its listener), as
 * FragmentResultConsumer kind 7 does for the colour of the year.
 */
public final class IdeaSheetConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public IdeaSheetConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
        // Each call replaces the fragment's previous sheet reference with a new sheet.
        fragment.bottomSheet = new MyIdeaNameBottomSheet();
        // The value is cast to a raw List without checking its elements.
        fragment.bottomSheet.ideas = (List) value;
        fragment.bottomSheet.listener = fragment;
        fragment.bottomSheet.show(fragment.getChildFragmentManager(), "BottomSheet");
        // The sheet is registered only after show has been called.
        DialogRegistry.getInstance().registerDialogFragment(fragment.bottomSheet);
    }
}
