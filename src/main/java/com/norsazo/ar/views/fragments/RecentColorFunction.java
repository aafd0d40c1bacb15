/*
 * Function that maps a Color for display according to kind: kind 0 uses
 * RecentColoursBottomSheetFragment.mapColour, and any other kind uses ColorConverter.convert.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Color;

import java.util.function.Function;

public final class RecentColorFunction implements Function {
    public final int kind;

    public RecentColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                Color color = (Color) object;
                return RecentColoursBottomSheetFragment.mapColour(color);
            default:
                Color colour = (Color) object;
                return com.norsazo.utils.ColorConverter.convert(colour);
        }
    }
}
