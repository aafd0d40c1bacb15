/*
 * Chooses its action by kind. Kind 0 opens the colour picker with the fragment's current product
 * colour model and families, read at click time; every other kind hides errorDialogHolder.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/**
 * Clicks on PaintEstimateFragment. Kind 0: "change colour" opens the colour picker. Kind 1: OK on
 * the add-to-cart message closes it.
 */
public final class PaintCalculatorClickListener implements View.OnClickListener {
    public final PaintEstimateFragment fragment;
    public final int kind;

    public PaintCalculatorClickListener(PaintEstimateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.openColourPicker(fragment.productToColorModel, fragment.productToColorFamilies);
        } else {
            fragment.errorDialogHolder.hide();
        }
    }
}
