/*
 * Lists colour collections by name in a bottom-sheet row layout. The entry whose id matches the
 * selected id is coloured with the accent colour and the others grey. Each name gets a
 * MultiActionClickListener with action 0 and its position, which reads the collection back from
 * this adapter's list and passes it on.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Collection;

import java.util.List;

public final class CollectionAdapter extends RecyclerView.Adapter {

    /**
     * Must be the bottom sheet that hosts this list, because the click handler casts it to
     * CollectionBottomSheet and dismisses it.
     */
    public final CollectionSelectionListener listener;
    public final String selectedId;
    /**
     * Indexed by row position both here and in the click handler, so it must not change without
     * the rows being rebound.
     */
    public List<Collection> collections;

    public interface CollectionSelectionListener {

    }

    public CollectionAdapter(List<Collection> collections, String selectedId, CollectionSelectionListener listener) {
        this.collections = collections;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false);
        return new CollectionViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CollectionViewHolder) holder).nameView.setText(collections.get(position).getName());
        ((CollectionViewHolder) holder).nameView.setOnClickListener(new MultiActionClickListener(position, 0, this));

        // The match ignores case, so ids "ab" and "AB" both count as selected, and a null
        // selectedId matches nothing. Both branches set a colour because rows are recycled and
        // would otherwise keep the previous row's colour.
        if (collections.get(position).getCollectionId().equalsIgnoreCase(selectedId)) {
            ((CollectionViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            ((CollectionViewHolder) holder).nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_color));
        }
    }

    @Override
    public final int getItemCount() {
        return collections.size();
    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
