/*
 * Offers two entry points for the current idea. The picker button opens ColorPillarFragment
 * through MainActivity with position 0, plus the idea id and name taken from the arguments in
 * onCreate, and the scanner button hands its click to a dispatcher.
 */
package com.norsazo.views.fragments.colours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norsazo.databinding.FragmentColorPickerTabBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;

public class ColorPickerTabFragment extends Fragment {


    public int ideaId;
    public String ideaName;
    /**
     * Sent as the "position" argument, which ColorPillarFragment reads in its onCreate.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ideaId = this.getArguments().getInt("idea_id");
            ideaName = this.getArguments().getString("idea_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        FragmentColorPickerTabBinding binding = (FragmentColorPickerTabBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_color_picker_tab, container, false);
        view = binding.getRoot();
        // The lambda reads ideaId and ideaName at click time, so it sees the values set in
        // onCreate; the host activity must be MainActivity for the cast to succeed.
        binding.colourPickerButton.setOnClickListener(button -> {
            Bundle arguments = new Bundle();
            arguments.putInt("position", DEFAULT_INDEX);
            arguments.putInt("idea_id", ideaId);
            arguments.putString("idea_name", ideaName);
            ColorPillarFragment fragment = new ColorPillarFragment();
            fragment.setArguments(arguments);
            ((MainActivity) getActivity()).loadFragment(fragment);
        });
        // The colour scanner tool (ColorPickerARFragment) for the current idea.
        binding.colourScannerButton.setOnClickListener(new app.ui.callbacks.ButtonClickDispatcher(this, 7));
        return view;
    }


}
