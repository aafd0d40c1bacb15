/*
 * RxJava Consumer that, on every emission, runs a ColourActionRunnable of type 0 for the target
 * fragment with the stored value; the emitted row id is ignored.
 */
package com.norsazo.utils;

import com.norsazo.views.fragments.colours.ColourActionRunnable;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumers by kind. Kind 3: a colour of the year saved into an idea: the saved message names
 * the idea and the save icon follows (ColourActionRunnable type 0).
 */
public final class ColourOfTheYearSavedConsumer implements Consumer<Object> {

    public final int kind;
    public final Object target;
    public final Object value;

    public ColourOfTheYearSavedConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Object savedRowId) throws Exception {
        // The cast requires target to be a ColourOfTheYearFragment; any other object makes accept
        // throw ClassCastException.
        new ColourActionRunnable((ColourOfTheYearFragment) target, value, 0).run();
    }
}
