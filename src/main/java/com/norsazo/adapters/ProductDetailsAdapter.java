/*
 * Feeds the product details description list from (heading, value) pairs to
 * ExpandableItemsAdapter, which is given the full count through getTotalCount. Each row inflates
 * the same description layout and shows the pair's first element as the heading and its second as
 * the value. Listener gathers the callbacks that the details screen supplies for the sections
 * around the list.
 */
package com.norsazo.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The description rows (heading and value) of the product details screen, collapsed to the first
 * rows until "show more" is tapped.
 */
public class ProductDetailsAdapter extends ExpandableItemsAdapter {

    /**
     * What the product details screen does for the sections around this list.
     */
    public interface Listener {
        void showFeatureTips();

        void updateBottomNav();

        // Opens the product's colours in the visualizer
        void loadArColors();
    }

    /**
     * The constructor copies the pairs into this list, so later changes to the caller's list are
     * not seen here.
     */
    public final List<Pair<String, String>> items = new ArrayList<>();
    public final Listener listener;

    public ProductDetailsAdapter(List<Pair<String, String>> rows, Listener listener) {
        this.items.addAll(rows);
        this.listener = listener;
    }

    @Override
    public int getTotalCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_page_other_desc, parent, false);
        return new DescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair<String, String> row = items.get(position);
        // Every row is created as a DescriptionViewHolder in onCreateViewHolder, which is what
        // makes this cast hold.
        DescriptionViewHolder viewHolder = (DescriptionViewHolder) holder;
        viewHolder.heading.setText(row.first);
        viewHolder.value.setText(row.second);
    }

    public static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final TextView value;

        public DescriptionViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.product_desc_heading_textview);
            value = itemView.findViewById(R.id.product_desc_value_text_view);
        }
    }
}
