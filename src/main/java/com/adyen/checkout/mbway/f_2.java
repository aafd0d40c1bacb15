package com.adyen.checkout.mbway;

import android.view.animation.Animation;

import com.norsazo.utils.AnimationEndListener;
import com.norsazo.views.fragments.OpeningAnimationFragment;

/**
 * App code (the package is where R8 placed it; not Adyen's): the last splash fade-in has ended;
 * the success image fade (animation) starts on the animated view.
 */
public final class f_2 implements AnimationEndListener.Callback {
    public final OpeningAnimationFragment fragment;
    public final Animation animation;

    public f_2(OpeningAnimationFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnded() {
        fragment.binding.animatedView.startAnimation(animation);
    }
}
