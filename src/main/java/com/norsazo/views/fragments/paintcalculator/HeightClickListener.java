/*
 * Marks height as the dimension that keypad input fills by storing the string "height" in the
 * holder, then recolours both fields with the two colours in the order given. It mirrors
 * WidthClickListener, which differs only in the string it stores.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/**
 * Height row tapped: keypad input goes to the height field, which takes the primary colour.
 */
public final class HeightClickListener implements View.OnClickListener {
    public final HeightWidthViewHolder holder;
    public final int colorPrimary;
    public final int colorSecondary;

    public HeightClickListener(HeightWidthViewHolder holder, int colorPrimary, int colorSecondary) {
        this.holder = holder;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
    }

    @Override
    public void onClick(View view) {
        holder.selectedDimension = "height";
        holder.applyTextColors(colorPrimary, colorSecondary);
    }
}
