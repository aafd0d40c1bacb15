/*
 * Prompt screen that inflates its layout, then fills its message and button text from MarketTexts
 * when the view is created. The button gets a ClickDispatcher carrying this fragment and
 * SETTINGS_CLICK, and the click is handled there. The host assigns the public listener field to be
 * told when the user heads to the settings.
 */
package com.norsazo.views.fragments.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickDispatcher;

import com.norsazo.de.dulux.R;
import com.norsazo.utils.MarketTexts;

/**
 * Asks the user to switch location on. Its button tells the listener, opens the system location
 * settings and closes the prompt (through ClickDispatcher).
 */
public class LocationSettingsPromptFragment extends Fragment {
    // ClickDispatcher action of the settings button
    public static final int SETTINGS_CLICK = 42;

    /**
     * Stays null until the host assigns it; the fragment itself never sets it.
     */
    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_settings_prompt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvLocationSettingsMessage))
                .setText(MarketTexts.getText(getContext(), "akzo_storelocator_location_settings_msg"));
        TextView button = view.findViewById(R.id.btnLocationSettings);
        button.setText(MarketTexts.getText(getContext(), "akzo_storelocator_location_settings_button"));
        button.setOnClickListener(new ClickDispatcher(this, SETTINGS_CLICK));
    }

    /**
     * Told when the user goes to the location settings.
     */
    public interface Listener {
        void onSettingsRequested();
    }
}
