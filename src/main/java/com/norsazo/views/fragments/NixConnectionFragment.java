/*
 * Screen for connecting the colour scanner: the view is inflated and bound by hand, the screen
 * name is reported to analytics, the texts come from MarketTexts, and the icon starts as
 * disconnected. An observer registered on the MainActivity's connectionStatus then receives status
 * changes and, through NixConnectionCallback, sets the icon.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.shared.internal.support.ui.callbacks.NixConnectionCallback;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.databinding.FragmentNixConnectionBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.ConnectionStatusObserver;
import com.norsazo.views.activities.MainActivity;

/**
 * Connection screen of the Bluetooth colour scanner: the icon shows whether the scanner is
 * connected (ConnectionStatusObserver sets it from the activity's connection status).
 */
public class NixConnectionFragment extends BaseFragment {

    public FragmentNixConnectionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The mapper does not know this layout, so the binding is built from the inflated view.
        binding = new FragmentNixConnectionBinding(inflater.inflate(R.layout.fragment_nix_connection, container, false), null);
        // Reports this screen to analytics under the name colour_scanner each time the view is
        // created.
        AnalyticsBridge.getInstance().setScreenName(NixConnectionFragment.class, "colour_scanner");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(MarketTexts.getText(getContext(), "scanner_colour_picker_title"));
        binding.messageText.setText(MarketTexts.getText(getContext(), "scanner_connection_message"));
        // Disconnected is shown until the observer registered next reports; the registration casts
        // the host to MainActivity, so this fragment works only inside that activity.
        binding.connectionIcon.setImageResource(R.drawable.ic_nix_disconnected);
        ((MainActivity) requireActivity()).connectionStatus.register(
                new ConnectionStatusObserver(new NixConnectionCallback(this)));
    }
}
