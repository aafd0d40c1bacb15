/*
 * Shows one group of colours as swatches and reports a tap together with the group title. Names
 * are hidden unless the adapter was built with a column span of 3. The static parseRgb is also
 * used by the other colour adapters, so their rgb texts share the same white fallback.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.ItemColourHolderColorsBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.List;

/**
 * Colour swatches of one group in a ColourHolderView grid. The three-column form also shows each
 * colour's name. A tap hands the colour and the group title to the listener.
 */
public final class ColourAdapter extends RecyclerView.Adapter<ColourAdapter.ColourViewHolder> {

    /**
     * A raw list: each element is cast to Color when bound, so any other element type throws
     * there.
     */
    public final List colors;
    public final ColourSelectionListener listener;
    public final String title;
    public final boolean showNames;

    public interface ColourSelectionListener {
        void onColorSelected(Color color, String title);

        /** A colour known only by its uid. */
        void onColourIdSelected(String colourUid);
    }

    public ColourAdapter(List colors, ColourSelectionListener listener, int columnSpanCount, String title) {
        this.colors = colors;
        this.listener = listener;
        this.title = title;
        // Example: a span of 3 shows names, while a span of 2 or 4 hides them. The other
        // constructor always hides them.
        this.showNames = columnSpanCount == 3;
    }

    public ColourAdapter(ColourSelectionListener listener, String title, List colors) {
        this.colors = colors;
        this.listener = listener;
        this.title = title;
        this.showNames = false;
    }

    /** "F4F4F1" or "#F4F4F1" to a colour int; white when the value is not a colour. */
    public static int parseRgb(String rgb) {
        // Null returns early because startsWith would throw on it.
        if (rgb == null) {
            return android.graphics.Color.WHITE;
        }
        try {
            // Example: "F4F4F1" becomes "#F4F4F1". A value such as "zz" makes parseColor throw
            // IllegalArgumentException, which is caught below and gives white.
            return android.graphics.Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb);
        } catch (IllegalArgumentException e) {
            return android.graphics.Color.WHITE;
        }
    }

    @Override
    public ColourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemColourHolderColorsBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_colour_holder_colors, parent, false);
        return new ColourViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ColourViewHolder holder, int position) {
        Color color = (Color) colors.get(position);
        holder.binding.colourSwatch.setBackgroundColor(parseRgb(color.getRgb()));
        holder.binding.colourName.setText(color.getPrimaryLabel());
        holder.binding.colourName.setVisibility(showNames ? View.VISIBLE : View.GONE);
        // The label also becomes the swatch's content description, so accessibility services
        // announce the colour name.
        holder.binding.colourSwatch.setContentDescription(color.getPrimaryLabel());
        holder.itemView.setOnClickListener(v -> listener.onColorSelected(color, title));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return colors == null ? 0 : colors.size();
    }

    public static final class ColourViewHolder extends RecyclerView.ViewHolder {
        public final ItemColourHolderColorsBinding binding;

        public ColourViewHolder(ItemColourHolderColorsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
