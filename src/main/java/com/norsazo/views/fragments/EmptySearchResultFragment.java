/*
 * Displays a heading and a description passed in the fragment arguments; the binding created in
 * onCreateView is filled in onViewCreated.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentEmptySearchResultBinding;
import com.norsazo.de.dulux.R;

public class EmptySearchResultFragment extends Fragment {

    public FragmentEmptySearchResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_empty_search_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, both text views keep whatever the layout defines. A missing key gives
        // null from getString, which setText shows as empty text.
        if(getArguments() != null) {
            String argHeading = getArguments().getString("search_result_heading");
            String argDescription = getArguments().getString("search_result_description");
            binding.headingText.setText(argHeading);
            binding.descriptionText.setText(argDescription);
        }
    }
}
