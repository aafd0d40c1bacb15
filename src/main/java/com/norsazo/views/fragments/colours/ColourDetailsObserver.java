/*
 * Takes each value the colour details lookup delivers to ColourDetailPageFragment, stores a
 * non-null one as the fragment's colour and redraws the details through bindColorDetails.
 */
package com.norsazo.views.fragments.colours;

import androidx.lifecycle.Observer;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

/**
 * Kind 5: the colour details looked up by the colour detail screen; a found colour is bound.
 */
public final class ColourDetailsObserver implements Observer<Object> {

    public final Object target;
    public final int kind;

    public ColourDetailsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
        // No colour is stored under the uid: the screen keeps its placeholder.
        if (value != null && fragment.binding != null) {
            fragment.color = (Color) value;
            fragment.bindColorDetails();
        }
    }
}
