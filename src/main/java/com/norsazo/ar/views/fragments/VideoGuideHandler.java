/*
 * Holds a screen and its data for callbacks. onAnimationEnded always treats target as an
 * OpeningAnimationFragment and payload as an Animation. So only an instance built with those two
 * may be registered as an animation end callback, or the casts throw.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.adapters.VideoGuideAdapter;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.views.fragments.OpeningAnimationFragment;

import android.view.animation.Animation;

/**
 * Holder of a screen (target) and its data (payload); kind picks the job. As the help centre's
 * VideoGuideListener, target is the HelpCenterFragment and payload its guide list (read by
 * MultiActionClickListener kind 2). Kind 4: the end of OpeningAnimationFragment's zoom.
 */
public final class VideoGuideHandler implements VideoGuideAdapter.VideoGuideListener, AnimationEndListener.Callback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public VideoGuideHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The kind is not checked here; the next animation starts on the fragment's animated view as
     * soon as the previous one reports its end.
     */
    @Override
    public void onAnimationEnded() {
        // kind 4: the splash zoom has ended; the first fade-in (payload) starts
        ((OpeningAnimationFragment) target).binding.animatedView.startAnimation((Animation) payload);
    }
}
