/*
 * Binds a list of colours to data-binding rows that show a swatch, the primary label and the
 * secondary label. The items field is public and is replaced from outside, and the adapter never
 * notifies itself of the change. Swatch colours come from ColourAdapter.parseRgb, so a missing or
 * malformed rgb value shows white.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.AdapterAllColorsFragmentPalleteBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a colour list (ColorListFragment): swatch, name and code. The screen sets items and
 * calls notifyDataSetChanged; a tap hands the colour to the listener.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount is 0 before the first data arrives.
     */
    public List<Color> items = new ArrayList<>();
    public final ColorClickListener listener;

    public interface ColorClickListener {
        void onColorClicked(Color color);
    }

    public ColorListAdapter(ColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAllColorsFragmentPalleteBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.adapter_all_colors_fragment_pallete, parent, false);
        return new ColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Color color = items.get(position);
        holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(color.getRgb()));
        holder.binding.colourName.setText(color.getPrimaryLabel());
        holder.binding.colourCode.setText(color.getSecondaryLabel());
        // The lambda captures this position's colour at bind time. If items is replaced without a
        // notify, taps still report the colour that was bound earlier.
        holder.itemView.setOnClickListener(v -> listener.onColorClicked(color));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final AdapterAllColorsFragmentPalleteBinding binding;

        public ColorViewHolder(AdapterAllColorsFragmentPalleteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
