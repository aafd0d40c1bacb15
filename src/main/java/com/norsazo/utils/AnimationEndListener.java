/*
 * Adapts Android's three-method animation listener to one callback that runs each time an
 * animation ends; start and repeat are ignored.
 */
package com.norsazo.utils;

import android.view.animation.Animation;

/**
 * Animation listener that hands only the end of an animation on to its callback.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Must be non-null, as onAnimationEnd calls it without a check.
     */
    public final Callback callback;

    public AnimationEndListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs every time the animation ends, so a restarted animation calls it again.
        callback.onAnimationEnded();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** Runs when the animation has ended. */
    public interface Callback {
        void onAnimationEnded();
    }
}
