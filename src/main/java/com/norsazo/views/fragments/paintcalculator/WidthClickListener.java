/*
 * Marks width as the dimension that keypad input fills by storing the string "width" in the
 * holder, then recolours both fields through applyTextColors with the colours in the order it was
 * given. Apart from that string it is the same as HeightClickListener.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/**
 * Width row tapped: keypad input goes to the width field. The holder passes the colours swapped
 * (grey, black), so applyTextColors fades height and marks width.
 */
public final class WidthClickListener implements View.OnClickListener {
    public final HeightWidthViewHolder holder;
    public final int colorPrimary;
    public final int colorSecondary;

    public WidthClickListener(HeightWidthViewHolder holder, int colorPrimary, int colorSecondary) {
        this.holder = holder;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
    }

    @Override
    public void onClick(View view) {
        holder.selectedDimension = "width";
        holder.applyTextColors(colorPrimary, colorSecondary);
    }
}
