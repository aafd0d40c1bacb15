/*
 * Deferred action on a CameraFragment chosen by kind: kind 0 starts the loading animation, and any
 * other kind shows the crash dialog.
 */
package com.norsazo.ar.views.fragments;

public final class CameraRunnable implements Runnable {
    public final int kind;
    public final CameraFragment fragment;

    public CameraRunnable(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CameraFragment.startLoadingAnimation(fragment);
                return;
            default:
                CameraFragment.showCrashDialog(fragment);
                return;
        }
    }
}
