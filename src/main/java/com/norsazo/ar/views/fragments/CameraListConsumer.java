/*
 * Consumer that delivers an emitted List to a CameraFragment. Kind 0 routes it to the
 * recent-colours callback and any other kind routes it to the favourite-colours callback.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CameraListConsumer implements Consumer {
    public final int kind;
    public final CameraFragment fragment;

    public CameraListConsumer(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                CameraFragment.onRecentColoursLoaded(fragment, (List) argument);
                return;
            default:
                CameraFragment.onFavouriteColoursLoaded(fragment, (List) argument);
                return;
        }
    }
}
