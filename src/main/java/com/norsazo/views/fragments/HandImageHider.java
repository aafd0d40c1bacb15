/*
 * A Runnable that hides the hand image of the opening animation fragment once the frame animation
 * has finished.
 */
package com.norsazo.views.fragments;

import android.view.View;

/**
 * Kind 2: posted when the splash frame animation has finished; the hand image is hidden before the
 * next step.
 */
public final class HandImageHider implements Runnable {
    public final Object target;
    public final int kind;

    public HandImageHider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpeningAnimationFragment fragment = (OpeningAnimationFragment) target;
        // The image view may be null when this runs, so it is hidden only if present.
        if (fragment.handImageView != null) {
            fragment.handImageView.setVisibility(View.GONE);
        }
    }
}
