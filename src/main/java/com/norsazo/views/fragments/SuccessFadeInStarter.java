/*
 * Last link before the splash closes: when the final fade-in ends, the stored animation is started
 * on the fragment's animated view.
 */
package com.norsazo.views.fragments;

import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;

/**
 * The last splash fade-in has ended; the success image fade (animation) starts on the animated view.
 */
public final class SuccessFadeInStarter implements AnimationEndListener.Callback {
    public final OpeningAnimationFragment fragment;
    public final Animation animation;

    public SuccessFadeInStarter(OpeningAnimationFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnded() {
        // binding is read when the end is reported, not when this listener is built.
        fragment.binding.animatedView.startAnimation(animation);
    }
}
