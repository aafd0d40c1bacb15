package com.norsazo.ar.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener of CameraFragment's loading pulse (javac's name for its seventh anonymous class, which
 * the dispatch class FragmentRunnable names): while the picture is still loading, the pulse runs
 * again after a short pause.
 */
public final class CameraFragment$7 extends AnimatorListenerAdapter {
    public static final long PAUSE_MS = 200L;
    public final CameraFragment fragment;

    public CameraFragment$7(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.handler.postDelayed(new FragmentRunnable(this, 0), PAUSE_MS);
    }

    public static void onDelayElapsed(CameraFragment$7 listener) {
        if (listener.fragment.isLoading()) {
            CameraFragment.startLoadingAnimation(listener.fragment);
        }
    }
}
