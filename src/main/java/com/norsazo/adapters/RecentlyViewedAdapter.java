/*
 * Shows recently viewed items as colour swatches with their primary labels. The swatch is painted
 * from each item's colour RGB through ColourAdapter.parseRgb, and taps are routed to a Listener.
 * The Listener's default implementation treats the listener as a Fragment hosted in MainActivity
 * and opens the colour's detail fragment there.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.databinding.LayoutRecentlyViewedItemIndividualTempBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.model.RecentlyViewedItemColor;
import com.norsazo.model.RecentlyViewedItemModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import java.util.List;

/**
 * The recently viewed strip of the home screen: one swatch and name per viewed colour. A tap
 * opens the colour again.
 */
public final class RecentlyViewedAdapter extends RecyclerView.Adapter<RecentlyViewedAdapter.RecentViewHolder> {

    public final Context context;
    public final List<RecentlyViewedItemModel> items;
    public final Listener listener;

    public interface Listener {
        /**
         * Opens the colour's detail, marked as coming from the recently viewed strip. The
         * listener is the fragment showing the strip.
         */
        default void onRecentColourSelected(RecentlyViewedItemColor colour) {
            // The casts require the implementing object to be a Fragment whose activity is a
            // MainActivity; any other listener throws ClassCastException here.
            MainActivity activity = (MainActivity) ((Fragment) this).getActivity();
            // getActivity returns null while the fragment is not attached, and the tap is then
            // ignored.
            if (activity != null) {
                activity.openFragment(new ColourDetailPageFragment(colour.getUid(), 0));
            }
        }
    }

    public RecentlyViewedAdapter(Context context, List<RecentlyViewedItemModel> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        LayoutRecentlyViewedItemIndividualTempBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_recently_viewed_item_individual_temp, parent, false);
        return new RecentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecentViewHolder holder, int position) {
        RecentlyViewedItemColor colour = items.get(position).getColor();
        // An item without a colour gets no swatch, name or click handler set in this bind.
        if (colour == null) {
            return;
        }
        holder.binding.colourSwatch.setBackgroundColor(ColourAdapter.parseRgb(colour.getRgb()));
        holder.binding.colourName.setText(colour.getPrimaryLabel());
        // The tapped colour object is captured at bind time and handed over as is.
        holder.itemView.setOnClickListener(v -> listener.onRecentColourSelected(colour));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RecentViewHolder extends RecyclerView.ViewHolder {
        public final LayoutRecentlyViewedItemIndividualTempBinding binding;

        public RecentViewHolder(LayoutRecentlyViewedItemIndividualTempBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
