/*
 * Shows one library's name and licence text: the list index arrives as argument license_index and
 * is looked up in the same asset LicenseListFragment reads, so index i here is row i there.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.databinding.FragmentThirdPartyDetailBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;

import org.json.JSONObject;

/**
 * The licence of the library at argument license_index of the shipped library list.
 */
public class LicenseDetailFragment extends BaseFragment {
    public FragmentThirdPartyDetailBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or without the key the index is -1, which optJSONObject maps to null,
        // so nothing is filled in.
        int index = getArguments() != null ? getArguments().getInt("license_index", -1) : -1;
        JSONObject license = LicenseListFragment.loadLicenses(requireContext()).optJSONObject(index);
        // license is also null when the index is past the end or the asset could not be read
        // (loadLicenses then returns an empty array); the texts then keep their layout defaults.
        if (license != null) {
            binding.titleText.setText(license.optString("name"));
            binding.licenseText.setText(license.optString("license"));
        }
    }
}
