/*
 * An animation-end callback that captures the tapped position when it is created. When the
 * listener reports the end of the zoom, it hands that same position to the fragment's openColour.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.utils.AnimationEndListener;

/**
 * After the zoom of a tapped swatch on the all-colours grid: the colour at that position opens.
 */
public final class ColourCallback implements AnimationEndListener.Callback {

    public final ColoursFragment fragment;
    public final int position;

    public ColourCallback(ColoursFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAnimationEnded() {
        // Uses the position fixed at construction; openColour decides which colour it maps to.
        fragment.openColour(position);
    }
}
