/*
 * Restarts the loading pulse each time it ends, after a 200 ms pause on the fragment's handler,
 * for as long as the fragment still reports loading.
 */
package com.norsazo.ar.views.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener of CameraFragment's loading pulse: while the picture is still loading, the pulse runs
 * again after a short pause.
 */
public final class LoadingPulseListener extends AnimatorListenerAdapter {
    public static final long PAUSE_MS = 200L;
    public final CameraFragment fragment;

    public LoadingPulseListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // FragmentRunnable variant 0 runs after the pause.
        fragment.handler.postDelayed(new FragmentRunnable(this, 0), PAUSE_MS);
    }

    public static void onDelayElapsed(LoadingPulseListener listener) {
        // Loading is checked after the pause, not at animation end, so the loop stops on the first
        // check after loading finishes.
        if (listener.fragment.isLoading()) {
            CameraFragment.startLoadingAnimation(listener.fragment);
        }
    }
}
