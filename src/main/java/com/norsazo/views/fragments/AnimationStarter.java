/*
 * Runs as a posted task that starts one view animation on the opening screen fragment, picking the
 * target view by the type code it was given.
 */
package com.norsazo.views.fragments;

import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norsazo.de.dulux.R;

public final class AnimationStarter implements Runnable {

    public final int type;
    public final OpeningAnimationFragment fragment;
    public final Animation animation;

    public AnimationStarter(OpeningAnimationFragment fragment, Animation animation,int type) {
        this.type=type;
        this.fragment= fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                ImageView handImageView = fragment.handImageView;
                if (handImageView != null) {
                    try {
                        // Type 0 first swaps in the transparent hand drawable and then animates
                        // the hand view; any NullPointerException thrown while doing so is caught
                        // and ignored, so the task just ends.
                        handImageView.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.hand_with_phone_transparent_image));
                        fragment.handImageView.startAnimation(animation);
                    } catch (NullPointerException ex) {
                    }
                }
                break;

            default:
                // Every type other than 0 animates the binding's animated view instead.
                fragment.binding.animatedView.startAnimation(animation);
                break;

        }

    }
}
