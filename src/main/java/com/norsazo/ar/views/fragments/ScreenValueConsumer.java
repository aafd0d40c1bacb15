/*
 * Handles one emitted value for the screen given as target, and each branch ends by filling or
 * opening a screen. Kind 2 flattens a list of colour groups into one swatch grid. Kind 3 turns a
 * position and colour list into the visualizer's arguments. Any other kind treats the value as an
 * area string for the paint estimate. Target and value are cast without checks, so the kind must
 * match both.
 */
package com.norsazo.ar.views.fragments;

import android.util.Pair;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norsazo.adapters.InspirationColoursAdapter;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.TrendsSubCollection;
import com.norsazo.views.fragments.InspirationDetailFragment;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;

/**
 * Consumer for several screens; kind picks the screen and the value's type.
 * Kind 2: InspirationDetailFragment's colour grid. Kind 3: ColourDetailPageFragment opens the visualizer.
 * Kind 6: PaintCalculatorFragment emitted an area (its own text, e.g. "12,5"); the estimate opens
 * with the calculator's arguments (product, colour, articles) plus "Total Area", and sends its
 * colour result back to the calculator.
 */
public final class ScreenValueConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ScreenValueConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            // InspirationDetailFragment: the trend's colour groups, shown as one grid of swatches.
            InspirationDetailFragment fragment = (InspirationDetailFragment) target;
            // All groups' colours are joined in list order into one grid; the adapter gets a
            // single group name for all of them.
            List<Color> colours = new ArrayList<>();
            String group = null;
            for (Object each : (List) value) {
                TrendsSubCollection subCollection = (TrendsSubCollection) each;
                if (subCollection.colours != null) {
                    colours.addAll(subCollection.colours);
                }
                // The name comes from the first group whose name is non-null, even if that group
                // has no colours: for groups [A (colours null), B (c1, c2)] the grid holds c1, c2
                // under "A".
                if (group == null) {
                    group = subCollection.name;
                }
            }
            // Four swatches per row.
            fragment.binding.colourList.setLayoutManager(new GridLayoutManager(fragment.getContext(), 4));
            fragment.binding.colourList.setAdapter(new InspirationColoursAdapter(colours, group, fragment));
            return;
        }
        if (kind == 3) {
            // ColourDetailPageFragment: the colour's pillar (position, colours) opens in the visualizer.
            ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
            Pair<Integer, ArrayList<Color>> pillar = (Pair<Integer, ArrayList<Color>>) value;
            Bundle bundle = new Bundle();
            // A negative position is raised to 0: for a pair (-1, list) the visualizer opens at
            // the first colour, while (3, list) keeps 3.
            bundle.putInt("selectedPosition", Math.max(pillar.first, 0));
            bundle.putParcelableArrayList("colorList", pillar.second);
            // The page's idea id, name and space are passed on unchanged with the pillar.
            bundle.putInt("idea_id_key", fragment.ideaId);
            bundle.putString("idea_name_key", fragment.ideaName);
            bundle.putString("idea_space_key", fragment.spaceId);
            VisualizerFragment visualizer = new VisualizerFragment();
            visualizer.setArguments(bundle);
            ((MainActivity) fragment.requireActivity()).openFragment(visualizer);
            return;
        }
        // Any kind other than 2 and 3 lands here, so target must be a PaintCalculatorFragment and
        // value a String.
        PaintCalculatorFragment calculator = (PaintCalculatorFragment) target;
        // A copy of the arguments, so adding "Total Area" leaves the calculator's own arguments
        // untouched.
        Bundle args = new Bundle(calculator.getArguments());
        args.putString("Total Area", (String) value);
        PaintEstimateFragment estimate = new PaintEstimateFragment();
        estimate.setArguments(args);
        // Request code 100 is what the calculator receives with the estimate's result.
        estimate.setTargetFragment(calculator, 100);
        ((MainActivity) calculator.getActivity()).addFragment(estimate, PaintEstimateFragment.class.getName());
    }
}
