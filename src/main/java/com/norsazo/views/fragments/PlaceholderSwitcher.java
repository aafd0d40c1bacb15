/*
 * Shows the under-development notice with a continue button; both texts come from MarketTexts, and
 * the button's click goes to ClickDispatcher kind 33 with this fragment, which swaps the notice
 * for the page's content.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsazo.databinding.LayoutPageUnderDevelopmentBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * A page that is not ready yet: a notice first; "continue" swaps it for the page's content.
 */
public class PlaceholderSwitcher extends Fragment {

    public LayoutPageUnderDevelopmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_page_under_development, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // page_under_development and workspace_ok are keys looked up in MarketTexts, not the
        // displayed text itself.
        binding.placeholderText.setText(MarketTexts.getText(getContext(), "page_under_development"));
        binding.continueButton.setText(MarketTexts.getText(getContext(), "workspace_ok"));
        // Kind 33 selects the dispatcher's job; the listener is set anew each time the view is
        // created.
        binding.continueButton.setOnClickListener(new app.ui.callbacks.ClickDispatcher(this, 33));
    }
}
