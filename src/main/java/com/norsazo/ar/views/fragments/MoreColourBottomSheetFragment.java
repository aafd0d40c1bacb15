/*
 * Bottom sheet that inflates its own layout, titles it from MarketTexts and wires the close icon.
 * It places one BottomSheetChildFragment in its content area and passes on its own arguments.
 * close both dismisses the sheet and removes it from DialogRegistry.
 */
package com.norsazo.ar.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsazo.databinding.FragmentAllColoursVisualizerBaseBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;

/**
 * "More colours" of the visualizer: the colour palettes (BottomSheetChildFragment hosting
 * ColorPillarFragment). A colour picked there goes to the visualizer (the parent fragment).
 */
public class MoreColourBottomSheetFragment extends BottomSheetDialogFragment {
    public static final String TAG = "MoreColourBottomSheet";
    /**
     * Set in onCreateView; null before then, so onViewCreated depends on that order.
     */
    public FragmentAllColoursVisualizerBaseBinding binding;

    public static void onCloseClick(MoreColourBottomSheetFragment fragment, View view) {
        fragment.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_colours_visualizer_base, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvMoreColoursTitle.setText(MarketTexts.getText(getContext(), "visualizer_more_colours"));
        // FragmentClickListener variant 2 handles the close icon.
        binding.ivCloseMoreColours.setOnClickListener(new FragmentClickListener(this, 2));
        // The child is added only on first creation. After a recreation the child fragment manager
        // restores the existing child, so adding it again would place a second copy.
        if (savedInstanceState == null) {
            BottomSheetChildFragment child = new BottomSheetChildFragment();
            child.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.more_colours_content, child).commit();
        }
    }

    public void close() {
        // dismissAllowingStateLoss does not throw when the sheet is closed after its state was
        // saved.
        dismissAllowingStateLoss();
        DialogRegistry.getInstance().unregisterDialogFragment(this);
    }
}
