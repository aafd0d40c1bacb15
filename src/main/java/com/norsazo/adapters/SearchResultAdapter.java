/*
 * Binds search results whose tag is either a Color entity or a Products entity. Colours show their
 * primary label and an RGB swatch, and products show their name with the swatch hidden. The
 * results are copied at construction. A tap reports the holder's current position together with
 * the tagged object.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results (colours or products): a swatch and the name per row. A tap hands the row's item
 * (the result's tag) to the listener.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    public final List<SearchResult> results = new ArrayList<>();
    public final OnItemClickListener listener;

    public SearchResultAdapter(List<SearchResult> results, OnItemClickListener listener) {
        // Copied into this adapter's own list, so later changes to the caller's list are not seen.
        this.results.addAll(results);
        this.listener = listener;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // A tag of any other type leaves the row's name and swatch as a recycled holder had them,
        // though a tap still reports that tag.
        Object item = results.get(position).getTag();
        if (item instanceof Color) {
            Color color = (Color) item;
            holder.name.setText(color.getPrimaryLabel());
            holder.swatch.setVisibility(View.VISIBLE);
            // Color.parseColor needs a leading '#', so one is prepended when the RGB string comes
            // without it.
            holder.swatch.setBackgroundColor(android.graphics.Color.parseColor(color.getRgb().startsWith("#") ? color.getRgb() : "#" + color.getRgb()));
        } else if (item instanceof Products) {
            holder.name.setText(((Products) item).getName());
            // Holders are reused across colours and products, so the swatch is hidden here and
            // made visible again in the colour branch.
            holder.swatch.setVisibility(View.GONE);
        }
        // The position is read when the tap happens, so it reflects any moves since the row was
        // bound.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final TextView name;

        public ResultViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.search_result_swatch);
            name = itemView.findViewById(R.id.search_result_name);
        }
    }
}
