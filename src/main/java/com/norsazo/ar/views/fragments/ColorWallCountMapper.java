/*
 * Takes a count and emits, as a one-item Observable, the colour pillars ColorPaletteViewModel
 * builds for that count.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.viewmodels.ColorPaletteViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps a count of the colour wall; kind picks the job. Kind 1 (target a ColorPaletteViewModel):
 * the number of colour pillars becomes the pillars' colour lists, in wall order.
 */
public final class ColorWallCountMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ColorWallCountMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object count) {
        // kind is never read. The target is always cast to ColorPaletteViewModel and the count to
        // Integer, so any other type throws ClassCastException.
        ColorPaletteViewModel viewModel = (ColorPaletteViewModel) target;
        return Observable.just(viewModel.getColorPillars((Integer) count));
    }
}
