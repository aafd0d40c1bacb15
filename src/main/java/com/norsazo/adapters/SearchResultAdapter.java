package com.norsazo.adapters;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.AdapterAllColorsFragmentPalleteBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchResult;

import java.util.ArrayList;

/**
 * Rows of a colour search: swatch, name and code of each result's colour (its tag). A tap hands
 * the row's position and tag to the listener.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public final ArrayList<SearchResult> results;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition, Object item);
    }

    public SearchResultAdapter(ArrayList<SearchResult> results, OnItemClickListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterAllColorsFragmentPalleteBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.adapter_all_colors_fragment_pallete, parent, false);
        return new ResultViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Parcelable tag = results.get(position).getTag();
        if (tag instanceof Color) {
            Color color = (Color) tag;
            holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(color.getRgb()));
            holder.binding.colourName.setText(color.getPrimaryLabel());
            holder.binding.colourCode.setText(color.getSecondaryLabel());
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), tag));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final AdapterAllColorsFragmentPalleteBinding binding;

        public ResultViewHolder(AdapterAllColorsFragmentPalleteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
