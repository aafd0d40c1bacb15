/*
 * Builds a two-level list. The outer adapter gives each pillar one row whose grid is COLUMNS wide,
 * and binding that row installs a new SwatchAdapter over a copy of the pillar. A swatch tap
 * reports the colour, its position in that copy and the copy itself, so the listener sees the
 * pillar as it was when bound.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemColorPillarBinding;
import com.norsazo.databinding.ItemInnerChildColorPillarBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour wall: one page per pillar (the colours of one collection), each a grid of
 * COLUMNS swatches per row. A tap hands the colour, its index in the pillar and the whole pillar
 * to the listener.
 */
public final class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.PillarViewHolder> {

    public static final int COLUMNS = 3;

    /**
     * Held as given, not copied; a null list yields zero pages.
     */
    public final List<List<Color>> pillars;
    public final OnColorClickListener listener;
    /** True when the wall is shown in the AR picker sheet, which hands colours back. */
    public final boolean forArPicker;

    public interface OnColorClickListener {
        void onColorClicked(Color color, int clickedPosition, ArrayList colourList);
    }

    /**
     * pillars arrives as a raw List and is assigned unchecked. Each element must be a List of
     * Color, otherwise binding throws ClassCastException.
     */
    public ColorPaletteAdapter(List pillars, OnColorClickListener listener, boolean forArPicker) {
        this.pillars = pillars;
        this.listener = listener;
        this.forArPicker = forArPicker;
    }

    @Override
    public PillarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemColorPillarBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_color_pillar, parent, false);
        // The grid layout manager is set once per created holder, and recycled rows keep it, so
        // binding does not set it again.
        binding.colourGrid.setLayoutManager(new GridLayoutManager(parent.getContext(), COLUMNS));
        return new PillarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PillarViewHolder holder, int position) {
        // A new SwatchAdapter on every bind makes a recycled row show its new pillar. Copying into
        // an ArrayList matches the listener's ArrayList parameter and keeps later changes to
        // pillars out of a grid that is already shown.
        holder.binding.colourGrid.setAdapter(new SwatchAdapter(new ArrayList<>(pillars.get(position)), listener));
    }

    @Override
    public int getItemCount() {
        return pillars == null ? 0 : pillars.size();
    }

    public static final class PillarViewHolder extends RecyclerView.ViewHolder {
        public final ItemColorPillarBinding binding;

        public PillarViewHolder(ItemColorPillarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The swatches of one pillar. */
    public static final class SwatchAdapter extends RecyclerView.Adapter<SwatchAdapter.SwatchViewHolder> {
        public final ArrayList<Color> colours;
        public final OnColorClickListener listener;

        public SwatchAdapter(ArrayList<Color> colours, OnColorClickListener listener) {
            this.colours = colours;
            this.listener = listener;
        }

        @Override
        public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemInnerChildColorPillarBinding binding = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_inner_child_color_pillar, parent, false);
            return new SwatchViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(SwatchViewHolder holder, int position) {
            Color color = colours.get(position);
            holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(color.getRgb()));
            holder.binding.colourSwatch.setContentDescription(color.getPrimaryLabel());
            // getAdapterPosition is read at tap time, so it is the swatch's current index.
            // Example: in a pillar of 7 laid out 3 wide, the first swatch of the third row reports
            // 6. It can be RecyclerView.NO_POSITION (-1) while the item is being removed.
            holder.itemView.setOnClickListener(v -> listener.onColorClicked(color, holder.getAdapterPosition(), colours));
        }

        @Override
        public int getItemCount() {
            return colours.size();
        }

        public static final class SwatchViewHolder extends RecyclerView.ViewHolder {
            public final ItemInnerChildColorPillarBinding binding;

            public SwatchViewHolder(ItemInnerChildColorPillarBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
