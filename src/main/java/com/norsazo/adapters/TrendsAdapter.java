/*
 * Lists trend collections by display name in a bottom-sheet row layout. The collection whose
 * numeric id equals the selected id is coloured with the accent colour and the rest grey. Each
 * name gets an ItemClickListener built with this adapter, its position and the code 0.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.TrendsCollection;

import java.util.List;

public final class TrendsAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own methods do not call it; it is public, so a click listener holding the
     * adapter can reach it.
     */
    public final TrendsSelectionListener listener;
    public final int selectedId;
    /**
     * Indexed by row position both here and through the position given to each click listener, so
     * it must not change without the rows being rebound.
     */
    public List<TrendsCollection> trendCollections;

    public interface TrendsSelectionListener {

    }

    public TrendsAdapter(List<TrendsCollection> trendCollections, int selectedId, TrendsSelectionListener listener) {
        this.trendCollections = trendCollections;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false);
        return new TrendsViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TrendsViewHolder) holder).label.setText(trendCollections.get(position).getDisplayName());
        ((TrendsViewHolder) holder).label.setOnClickListener(new ItemClickListener(this, position, 0));

        // Ids are ints compared by value, so a selectedId of 12 highlights only the collection
        // whose id is 12. Both branches set a colour because recycled rows would otherwise keep
        // their earlier colour.
        if(trendCollections.get(position).getTrendCollectionId() == selectedId) {
            ((TrendsViewHolder) holder).label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            ((TrendsViewHolder) holder).label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_color));
        }
    }

    @Override
    public final int getItemCount() {
        return trendCollections.size();
    }

    public final class TrendsViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public TrendsViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
