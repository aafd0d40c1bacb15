/*
 * Closes the estimate through the activity's back handling, as the system back key would. The
 * fragment must be attached, since getActivity is used without a null check.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/**
 * Secondary action of PaintEstimateFragment: back to the calculator to measure again.
 */
public final class MeasureAgainClickListener implements View.OnClickListener {
    public final PaintEstimateFragment fragment;

    public MeasureAgainClickListener(PaintEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
