/*
 * Binds a list of stores to store card views. The constructor without a position selects no card,
 * since NO_POSITION never equals an adapter position. Each bind fills the texts, hides an empty
 * phone and marks the selected card.
 */
package com.norsazo.views.fragments.stores.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Store cards: name, street, zip code and city, phone. With a selected position (the nearest
 * store when the list comes from the user's position) that card is drawn raised.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    public final List<Store> stores;
    public final FragmentActivity activity;
    /**
     * Fixed for the adapter's life; a different selection needs a new adapter.
     */
    public final int selectedPosition;

    public StoreAdapter(List<Store> stores, FragmentActivity activity) {
        this(stores, activity, RecyclerView.NO_POSITION);
    }

    public StoreAdapter(List<Store> stores, FragmentActivity activity, int selectedPosition) {
        // A null list becomes empty, so getItemCount returns 0 instead of failing.
        this.stores = stores != null ? stores : new ArrayList<>();
        this.activity = activity;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_card, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        Store store = stores.get(position);
        holder.nameView.setText(store.getCompanyName());
        holder.streetView.setText(store.street);
        // For example, zip code "10115" and city "Berlin" show "10115 Berlin".
        holder.cityView.setText(store.getZipcode() + " " + store.getCity());
        holder.phoneView.setText(store.phone);
        // A null or empty phone removes its view from the layout instead of leaving a blank line.
        holder.phoneView.setVisibility(store.phone == null || store.phone.isEmpty() ? View.GONE : View.VISIBLE);
        // Selection and elevation are set on every bind, because recycled holders keep the state
        // of the card they showed before.
        holder.itemView.setSelected(position == selectedPosition);
        // setElevation takes pixels: 12 for the selected card, 4 for the others.
        holder.itemView.setElevation(position == selectedPosition ? 12f : 4f);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView streetView;
        public final TextView cityView;
        public final TextView phoneView;

        public StoreViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvStoreName);
            streetView = itemView.findViewById(R.id.tvStoreStreet);
            cityView = itemView.findViewById(R.id.tvStoreCity);
            phoneView = itemView.findViewById(R.id.tvStorePhone);
        }
    }
}
