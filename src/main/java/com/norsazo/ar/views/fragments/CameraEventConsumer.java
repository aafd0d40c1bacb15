/*
 * RxJava consumer bound to a CameraFragment that forwards each emission by kind. Kind 0 treats the
 * value as a List and delivers it as the loaded palette, and any other kind treats it as a Long
 * timer tick.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CameraEventConsumer implements Consumer {
    public final int kind;
    public final CameraFragment fragment;

    public CameraEventConsumer(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                CameraFragment.onPaletteLoaded(fragment, (List) argument);
                return;
            default:
                CameraFragment.onTimerTick(fragment, (Long) argument);
                return;
        }
    }
}
