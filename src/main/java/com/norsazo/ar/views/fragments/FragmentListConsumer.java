/*
 * Consumer that feeds an emission to one of three callbacks chosen by kind, casting both the
 * target and the value to match. Kind 0 delivers a Bitmap to a CapturedPictureCallback, kind 1
 * delivers a colour List to a CameraFragment, and other kinds deliver a colour List to
 * SimpleMessageWindowsARVisualizationWallInfoFragment.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class FragmentListConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public FragmentListConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                CapturedPictureCallback.onBitmapReady((CapturedPictureCallback) target, (Bitmap) argument);
                return;
            case 1:
                CameraFragment.onColoursLoaded((CameraFragment) target, (List) argument);
                return;
            default:
                SimpleMessageWindowsARVisualizationWallInfoFragment.onColoursLoaded((SimpleMessageWindowsARVisualizationWallInfoFragment) target, (List) argument);
                return;
        }
    }
}
