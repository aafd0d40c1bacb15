/*
 * Lists colours by primary label in a shared bottom-sheet row layout, whose text view
 * tv_item_recycler_view holds the name. Taps go through a MultiActionClickListener made from the
 * row position, kind 1 and this adapter.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.List;

/**
 * Colour names in the shared bottom-sheet row layout. A tap (MultiActionClickListener kind 1)
 * hands the whole list and the row's position to the listener.
 */
public final class ColourNameAdapter extends RecyclerView.Adapter<ColourNameAdapter.NameViewHolder> {

    public final List<Color> colours;
    public final Listener listener;

    public interface Listener {
        void onColourNameClicked(List<Color> colours, int position);
    }

    public ColourNameAdapter(List<Color> colours, Listener listener) {
        this.colours = colours;
        this.listener = listener;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false);
        return new NameViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        holder.nameView.setText(colours.get(position).getPrimaryLabel());
        // The position is fixed at bind time. After an insert or removal without a rebind, a tap
        // reports the old index.
        holder.nameView.setOnClickListener(new MultiActionClickListener(position, 1, this));
    }

    @Override
    public int getItemCount() {
        return colours == null ? 0 : colours.size();
    }

    public static final class NameViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            // findViewById runs once per holder, so binding only sets the text and the listener.
            nameView = itemView.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
