/*
 * Function that maps one element according to kind. Kind 0 takes the uid out of a Color, kind 1
 * converts the Color through ColorConverter, and any other kind casts the input to
 * InspirationModelWithColourList and returns it.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Color;
import com.norsazo.model.InspirationModelWithColourList;

import java.util.function.Function;

public final class ColorFunction implements Function {
    public final int kind;

    public ColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                Color color = (Color) object;
                return color.getUid();
            case 1:
                Color colour = (Color) object;
                return com.norsazo.utils.ColorConverter.convert(colour);
            // Acts as an identity map with a type check, so an input of any other type throws
            // ClassCastException.
            default:
                InspirationModelWithColourList inspirationModel = (InspirationModelWithColourList) object;
                return inspirationModel;
        }
    }
}
