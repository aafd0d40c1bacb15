/*
 * Chains splash animations: when the current fade-in reports its end, the stored next animation is
 * started on the fragment's animated view.
 */
package com.norsazo.views.fragments;

import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;

/**
 * Kind 3: a splash fade-in has ended; the next fade-in starts on the animated view.
 */
public final class NextFadeInStarter implements AnimationEndListener.Callback {
    public final int kind;
    public final Object fragment;
    public final Object nextAnimation;

    public NextFadeInStarter(int kind, Object fragment, Object nextAnimation) {
        this.kind = kind;
        this.fragment = fragment;
        this.nextAnimation = nextAnimation;
    }

    /**
     * Both fields are cast on each call, so fragment must be an OpeningAnimationFragment and
     * nextAnimation an Animation.
     */
    @Override
    public void onAnimationEnded() {
        ((OpeningAnimationFragment) fragment).binding.animatedView.startAnimation((Animation) nextAnimation);
    }
}
