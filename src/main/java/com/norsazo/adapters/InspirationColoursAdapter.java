/*
 * Shows each colour of a trend as a swatch with its primary label. Every tap passes the colour
 * together with the single groupName the adapter was built with to Listener.onColourSelected. The
 * colour list is kept by reference, and a null list counts as empty.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.AdapterColorPalleteForInspirationBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.List;

/**
 * The colours of a trend on the inspiration detail: swatch and name. A tap hands the colour and
 * its group name to the listener.
 */
public final class InspirationColoursAdapter extends RecyclerView.Adapter<InspirationColoursAdapter.ColourViewHolder> {

    public final List<Color> colours;
    /**
     * One group name for the whole list; it is sent with every colour tap.
     */
    public final String groupName;
    public final Listener listener;

    public interface Listener {
        /** A colour known only by its uid. */
        void onColourIdSelected(String colourUid);

        void onColourSelected(Color color, String groupName);
    }

    public InspirationColoursAdapter(List<Color> colours, String groupName, Listener listener) {
        this.colours = colours;
        this.groupName = groupName;
        this.listener = listener;
    }

    @Override
    public ColourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterColorPalleteForInspirationBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.adapter_color_pallete_for_inspiration, parent, false);
        return new ColourViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColourViewHolder holder, int position) {
        Color color = colours.get(position);
        // The swatch background is the colour int that ColourAdapter.parseRgb returns for the
        // colour's rgb value.
        holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(color.getRgb()));
        holder.binding.colourName.setText(color.getPrimaryLabel());
        // Captures the Color object itself, so the tap reports the colour that was bound even if
        // the list changes later.
        holder.itemView.setOnClickListener(v -> listener.onColourSelected(color, groupName));
    }

    @Override
    public int getItemCount() {
        // A null list shows no swatches instead of throwing.
        return colours == null ? 0 : colours.size();
    }

    public static final class ColourViewHolder extends RecyclerView.ViewHolder {
        public final AdapterColorPalleteForInspirationBinding binding;

        public ColourViewHolder(AdapterColorPalleteForInspirationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
