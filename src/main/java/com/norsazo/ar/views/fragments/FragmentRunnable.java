package com.norsazo.ar.views.fragments;

/**
 * Kind 0 forwards to the LoadingPulseListener callback. Every other value hides the AR loading state.
 */
public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadingPulseListener.onDelayElapsed((LoadingPulseListener) target);
                return;
            default:
                ArFragment.hideLoading((ArFragment) target);
                return;
        }
    }
}
