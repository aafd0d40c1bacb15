package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/**
 * Secondary action of PaintEstimateFragment: back to the calculator to measure again.
 */
public final class PaintCalculatorClickListener2 implements View.OnClickListener {
    public final PaintEstimateFragment fragment;
    public final int kind;

    public PaintCalculatorClickListener2(PaintEstimateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
