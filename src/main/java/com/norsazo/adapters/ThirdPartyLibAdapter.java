/*
 * Lists library names one per row. Each row gets a click listener built with this adapter, the row
 * position and the code 3. The adapter also holds a PublishSubject of integers that observers can
 * subscribe to.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class ThirdPartyLibAdapter extends RecyclerView.Adapter<ThirdPartyLibAdapter.ThirdPartyLibViewHolder> {

    /**
     * A PublishSubject passes on only the items emitted after a subscriber joins, so a late
     * subscriber misses earlier items.
     */
    public final PublishSubject<Integer> clicks = PublishSubject.create();

    public List<String> libraryNames;

    public ThirdPartyLibAdapter(List<String> libraryNames) {
        this.libraryNames = libraryNames;
    }

    @NonNull
    @Override
    public ThirdPartyLibViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_party_lib, parent, false);
        return new ThirdPartyLibViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdPartyLibViewHolder holder, int position) {
        String name = libraryNames.get(position);
        holder.nameView.setText(name);
        // The listener is created on each bind with the current position, so a recycled row
        // carries the position it now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
    }

    @Override
    public int getItemCount() {
        return libraryNames.size();
    }

    public static final class ThirdPartyLibViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ThirdPartyLibViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView =  itemView.findViewById(R.id.name_text_view);
        }
    }

}
