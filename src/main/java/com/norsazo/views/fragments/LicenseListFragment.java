/*
 * Builds the About screen's content: the headings and the version line come from MarketTexts, the
 * library names from the JSON asset read by loadLicenses, and a RecyclerView lists them through
 * ThirdPartyLibAdapter. Taps on a row arrive on the adapter's clicks stream, which stays
 * subscribed while the view exists and is cleared in onDestroyView. LicenseDetailFragment reads
 * the same asset through loadLicenses, so the row position and the array index agree.
 */
package com.norsazo.views.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.ThirdPartyLibAdapter;
import com.norsazo.databinding.FragmentThirdPartyListBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * App version, copyright and the open-source libraries the app uses; a library's row opens its
 * licence (LicenseDetailFragment, argument license_index) in the parent's child container
 * (ScreenActionConsumer kind 3 on the adapter's clicks).
 */
public class LicenseListFragment extends BaseFragment {
    /** Asset listing the libraries: [{"name", "license"}]. */
    public static final String LICENSES_ASSET = "third_party_licenses.json";

    public FragmentThirdPartyListBinding binding;
    public ThirdPartyLibAdapter adapter;
    /**
     * Holds the subscription to the adapter's clicks; clear rather than dispose keeps it usable
     * when the view is created again.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_third_party_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "mainmenu_aboutbutton"));
        // The version line is the localized label, a space, then versionName, which is empty when
        // the package gives none.
        binding.versionText.setText(MarketTexts.getText(getContext(), "about_version_text") + " " + versionName(requireContext()));
        binding.copyrightText.setText(MarketTexts.getText(getContext(), "mainmenu_copyright") + " "
                + MarketTexts.getText(getContext(), "mainmenu_allrightsreserved"));
        binding.licensesTitle.setText(MarketTexts.getText(getContext(), "about_licenses_title"));
        List<String> names = new ArrayList<>();
        JSONArray licenses = loadLicenses(requireContext());
        // Names are added in array order, so row i of the adapter is element i of the asset, which
        // is the index the detail screen is opened with.
        for (int i = 0; i < licenses.length(); i++) {
            names.add(licenses.optJSONObject(i).optString("name"));
        }
        adapter = new ThirdPartyLibAdapter(names);
        binding.libraryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.libraryList.setAdapter(adapter);
        // A tapped library opens its licence (ScreenActionConsumer kind 3).
        disposables.add(adapter.clicks.subscribe(new com.norsazo.utils.ScreenActionConsumer(this, 3)));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so taps can no longer reach this fragment once its view is
        // destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Returns the installed versionName, or an empty string when it is null or the package lookup
     * fails.
     */
    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The shipped library list, empty when it cannot be read. */
    public static JSONArray loadLicenses(Context context) {
        // try-with-resources closes the asset stream on every path, including the error returns.
        try (InputStream in = context.getAssets().open(LICENSES_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1, so an asset of any length is read
            // whole before it is decoded as UTF-8.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // Either failure yields an empty array: the list then shows no rows and the detail
            // screen finds no entry.
            return new JSONArray();
        }
    }
}
