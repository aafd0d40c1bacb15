/*
 * Builds the calculator's keypad as a three-column GridView of twelve keys and puts it in place of
 * whatever the keypad container held. It reads the container's height, so it must run after
 * layout; before layout the height is 0, and KeypadAdapter then gets 0. target must be a
 * PaintCalculatorFragment, or the cast throws.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import com.norsazo.utils.MarketTexts;

/**
 * Kind 5: builds the paint calculator's keypad once its container is laid out; the keys fill the
 * container's height in four rows of three.
 */
public final class KeypadBuilder implements Runnable {
    public final Object target;
    public final int kind;

    public KeypadBuilder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PaintCalculatorFragment fragment = (PaintCalculatorFragment) target;
        ViewGroup container = (ViewGroup) fragment.binding.keypadContainer;
        // 1-9, the decimal separator, 0 and the tick (position 11, which calculates).
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            keys.add(String.valueOf(i));
        }
        // The separator and tick labels come from market texts, so they can differ per market; the
        // digits are fixed.
        keys.add(MarketTexts.getText(container.getContext(), "paintcalculator_measurementseparator"));
        keys.add("0");
        keys.add(MarketTexts.getText(container.getContext(), "paintcalculator_okbutton"));
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(3);
        grid.setAdapter(new KeypadAdapter(fragment, keys, container.getHeight()));
        // Emptied first, so running again replaces the keypad rather than adding a second grid.
        container.removeAllViews();
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
