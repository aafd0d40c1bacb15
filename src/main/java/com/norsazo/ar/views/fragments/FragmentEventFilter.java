/*
 * Predicate that drops only Boolean.TRUE. Any other value passes and, while the fragment is
 * attached, opens the colour-exists dialog for the idea name held as payload.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;

import io.reactivex.functions.Predicate;

/**
 * Filter of screen events; kind picks the job. Kind 2 (target a ColourOfTheYearFragment, payload
 * the idea name): the colour availability check — a colour already in the idea passes (and the
 * user is told so), so that only an available colour completes empty and goes on to be saved.
 */
public final class FragmentEventFilter implements Predicate<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public FragmentEventFilter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean test(Object value) {
        // Null and Boolean.FALSE are not TRUE, so they reach the dialog branch and pass.
        if (Boolean.TRUE.equals(value)) {
            return false;
        }
        ColourOfTheYearFragment fragment = (ColourOfTheYearFragment) target;
        // A detached fragment has no activity, so the dialog is skipped, but the value still
        // passes.
        if (fragment.getActivity() != null) {
            fragment.showColourExistsDialog((String) payload);
        }
        return true;
    }
}
