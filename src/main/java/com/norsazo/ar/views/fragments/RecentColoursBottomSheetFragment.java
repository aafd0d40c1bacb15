/*
 * Bottom sheet listing Color items in a RecyclerView. showColours rebuilds the adapter and toggles
 * the "no recent colours" text whenever the list changes. Clicks go through ClickDispatcher
 * variants back to the static handlers. The clear handler also removes the stored key from shared
 * preferences. A row click reports the list and the tapped position to the listener, then closes
 * the sheet.
 */
package com.norsazo.ar.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.ScreenClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norsazo.databinding.FragmentRecentColoursBottomSheetBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;

import java.util.ArrayList;
import java.util.List;

/**
 * The colours used last in the visualizer (most recent first). A colour tapped goes back to the
 * listener; "clear" forgets them.
 */
public class RecentColoursBottomSheetFragment extends BottomSheetDialogFragment {
    public static final String TAG = "RecentColoursBottomSheet";
    // ClickDispatcher variants of the clear button and of a colour row
    public static final int CLEAR_CLICK = 7;
    public static final int ITEM_CLICK = 30;

    public FragmentRecentColoursBottomSheetBinding binding;
    /**
     * Starts empty. The caller must set the list before the view is created, or call showColours
     * again afterwards, for rows to appear.
     */
    public List<Color> colours = new ArrayList<>();
    /**
     * Optional. When it is null a row tap still closes the sheet but reports nothing.
     */
    public Listener listener;

    /**
     * Told which recent colour was picked.
     */
    public interface Listener {
        void onRecentColourSelected(List<Color> colours, int position);
    }

    /**
     * Key under which a colour is remembered as recent: its uid.
     */
    public static Object mapColour(Color color) {
        // Returns only the uid, so two Color objects with the same uid map to the same key.
        return color.getUid();
    }

    /**
     * "Clear": the recent colours are forgotten.
     */
    public static void handleRecentClick(RecentColoursBottomSheetFragment fragment, View view) {
        // Only the KEY_RECENT_COLOURS entry is removed, and apply writes it in the background. The
        // in-memory list is then replaced by an empty one, so the view is emptied without
        // rereading preferences.
        fragment.requireContext().getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).edit()
                .remove(CameraFragment.KEY_RECENT_COLOURS).apply();
        fragment.colours = new ArrayList<>();
        fragment.showColours();
    }

    /**
     * A colour row (its tag is the position): the colour goes to the listener and the sheet closes.
     */
    public static void handleItemClick(RecentColoursBottomSheetFragment fragment, View view) {
        // The tag is the position stored at bind time. A row without an Integer tag would throw
        // ClassCastException here.
        int position = (Integer) view.getTag();
        if (fragment.listener != null) {
            fragment.listener.onRecentColourSelected(fragment.colours, position);
        }
        // The sheet closes even when no listener is set.
        fragment.close();
    }

    /**
     * The close icon.
     */
    public static void onViewClicked(RecentColoursBottomSheetFragment fragment, View view) {
        fragment.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_colours_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvRecentTitle.setText(MarketTexts.getText(getContext(), "visualizer_recent_colours"));
        binding.tvClearRecent.setText(MarketTexts.getText(getContext(), "visualizer_clear_recent"));
        binding.tvNoRecent.setText(MarketTexts.getText(getContext(), "visualizer_no_recent_colours"));
        binding.tvClearRecent.setOnClickListener(new ClickDispatcher(this, CLEAR_CLICK));
        // ScreenClickListener variant 5 handles the close icon.
        binding.ivCloseRecent.setOnClickListener(new ScreenClickListener(this, 5));
        binding.rvRecentColours.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs once the binding and layout manager are set; showColours needs both.
        showColours();
    }

    public void showColours() {
        // A new adapter is built each time instead of notifying the old one, because clear swaps
        // in a new list object. The adapter reads fragment.colours on every call, so it always
        // shows the current list.
        binding.rvRecentColours.setAdapter(new RecentAdapter(this));
        // The empty message shows only for an empty list, e.g. right after clear.
        binding.tvNoRecent.setVisibility(colours.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void close() {
        dismissAllowingStateLoss();
        DialogRegistry.getInstance().unregisterDialogFragment(this);
    }

    /**
     * Rows of the recent colours: swatch and name.
     */
    public static class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.RecentHolder> {
        public final RecentColoursBottomSheetFragment fragment;

        public RecentAdapter(RecentColoursBottomSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RecentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_colour, parent, false));
        }

        @Override
        public void onBindViewHolder(RecentHolder holder, int position) {
            Color color = fragment.colours.get(position);
            // The swatch uses the same colourValue conversion as the scanner's distance search.
            holder.swatch.setBackgroundColor(CameraFragment.colourValue(color));
            holder.name.setText(color.getPrimaryLabel());
            // Stores the position handleItemClick reads back from the row.
            holder.itemView.setTag(position);
            // A new dispatcher is attached on every bind, replacing the listener of a recycled
            // row.
            holder.itemView.setOnClickListener(new ClickDispatcher(fragment, ITEM_CLICK));
        }

        @Override
        public int getItemCount() {
            // The count follows whatever list the fragment holds now, so it stays in step with
            // onBindViewHolder.
            return fragment.colours.size();
        }

        public static class RecentHolder extends RecyclerView.ViewHolder {
            public final View swatch;
            public final TextView name;

            public RecentHolder(View itemView) {
                super(itemView);
                swatch = itemView.findViewById(R.id.vRecentSwatch);
                name = itemView.findViewById(R.id.tvRecentName);
            }
        }
    }
}
