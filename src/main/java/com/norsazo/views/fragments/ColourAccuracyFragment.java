/*
 * Shows a static screen of two texts: the layout is inflated through data binding in onCreateView,
 * and onViewCreated then fills the title and the disclaimer from MarketTexts keys.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.norsazo.databinding.FragmentColourAccuracyBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;

public class ColourAccuracyFragment extends BaseFragment {

    public FragmentColourAccuracyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself; the binding is kept in a field so onViewCreated can reach the text views.
        binding = (FragmentColourAccuracyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_colour_accuracy, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_connectWithUs_colourAccuracy"));
        binding.disclaimerText.setText(MarketTexts.getText(getContext(), "mainmenu_colouraccuracydisclaimermessage"));
    }
}
