/*
 * A click listener that closes the camera rationale dialog and then sends the visualizer back;
 * onClick reads only the stored fragment and dialog.
 */
package com.norsazo.views.fragments;

import android.view.View;

import com.norsazo.framework.base.BaseAction;

/**
 * Kind 6: "Cancel" in the visualizer's camera rationale dialog closes it and leaves the visualizer.
 */
public final class CameraRationaleCancelListener implements View.OnClickListener {

    public final int kind;
    public final Object fragment;
    public final Object dialog;

    public CameraRationaleCancelListener(int kind, Object fragment, Object dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Both casts hold only when fragment is a VisualizerFragment and dialog a BaseAction; any
     * other objects throw on click.
     */
    @Override
    public void onClick(View view) {
        ((BaseAction) dialog).dismiss();
        ((VisualizerFragment) fragment).navigateBack();
    }
}
