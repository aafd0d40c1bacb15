package com.norsazo.ar.views.fragments;

import android.os.Bundle;

import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;

/**
 * Consumer for several screens; kind picks the screen and the value's type.
 * Kind 6: PaintCalculatorFragment emitted an area (its own text, e.g. "12,5"); the estimate opens
 * with the calculator's arguments (product, colour, articles) plus "Total Area", and sends its
 * colour result back to the calculator.
 */
public final class StoreErrorListener implements io.reactivex.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public StoreErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        PaintCalculatorFragment calculator = (PaintCalculatorFragment) target;
        Bundle args = new Bundle(calculator.getArguments());
        args.putString("Total Area", (String) value);
        PaintEstimateFragment estimate = new PaintEstimateFragment();
        estimate.setArguments(args);
        estimate.setTargetFragment(calculator, 100);
        ((MainActivity) calculator.getActivity()).addFragment(estimate, PaintEstimateFragment.class.getName());
    }
}
