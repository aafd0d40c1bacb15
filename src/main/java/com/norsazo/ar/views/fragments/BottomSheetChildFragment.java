/*
 * Supplies an empty FrameLayout and adds a ColorPillarFragment into it, passing on the idea id,
 * name and space from its own arguments. The palette answers through onActivityResult. A matching
 * result hands its colours to the CameraFragment that hosts the surrounding
 * MoreColourBottomSheetFragment, and then closes that sheet.
 */
package com.norsazo.ar.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.colours.ColorPillarFragment;

import java.util.ArrayList;

/**
 * Content of the "more colours" sheet: the colour palettes (ColorPillarFragment, whose target this
 * is). A colour clicked there comes back as result 5000 of request 2 with colorList and
 * selectedPosition; the visualizer shows them and the sheet closes.
 */
public class BottomSheetChildFragment extends Fragment {
    public static final int PALETTE_REQUEST = 2;
    public static final int PALETTE_RESULT = 5000;
    public int containerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // A generated id gives the child transaction a container to find; a fresh id is assigned
        // each time the view is created.
        containerId = View.generateViewId();
        layout.setId(containerId);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ColorPillarFragment palettes = new ColorPillarFragment();
        Bundle args = new Bundle();
        Bundle own = getArguments();
        if (own != null) {
            args.putInt("idea_id", own.getInt("idea_id"));
            args.putString("idea_name", own.getString("idea_name"));
            args.putString("idea_space", own.getString("idea_space"));
        }
        palettes.setArguments(args);
        // Same manager as this fragment: a target must belong to it.
        palettes.setTargetFragment(this, PALETTE_REQUEST);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // add can then be lost.
        getParentFragmentManager().beginTransaction().add(containerId, palettes).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, or a null intent, is ignored and leaves the sheet
        // open.
        if (requestCode != PALETTE_REQUEST || resultCode != PALETTE_RESULT || data == null) {
            return;
        }
        ArrayList<Color> colours = data.getParcelableArrayListExtra("colorList");
        // Assumes the parent is a MoreColourBottomSheetFragment; any other parent type makes this
        // cast fail.
        MoreColourBottomSheetFragment sheet = (MoreColourBottomSheetFragment) getParentFragment();
        if (colours != null && sheet != null && sheet.getParentFragment() instanceof CameraFragment) {
            CameraFragment visualizer = (CameraFragment) sheet.getParentFragment();
            // Set before onColoursLoaded because that method reads it; for example, 3 selects the
            // fourth colour, clamped to the list.
            visualizer.selectedPosition = data.getIntExtra("selectedPosition", 0);
            CameraFragment.onColoursLoaded(visualizer, colours);
        }
        // The sheet closes even when the colours could not be delivered.
        if (sheet != null) {
            sheet.close();
        }
    }
}
