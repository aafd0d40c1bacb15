/*
 * Binds each item's trendsCollection into the same trend card layout the home list uses, and sends
 * taps to Listener.onInspirationSelected. That default casts the listener to a Fragment and opens
 * InspirationDetailFragment through MainActivity, with the item under "inspiration_model". The
 * item list is kept by reference, and a null list counts as empty.
 */
package com.norsazo.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ImageUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationDetailFragment;

import java.util.List;

/**
 * The inspiration list: one card per trend (image, name, description). A tap opens the trend's
 * inspiration detail.
 */
public final class InspirationAdapter extends RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder> {

    /**
     * Kept by reference, so changes made by the caller show only after the caller notifies the
     * adapter.
     */
    public final List<InspirationModelWithColourList> items;
    public final Listener listener;

    public interface Listener {
        /** Opens the inspiration's detail; the listener is the fragment showing the list. */
        default void onInspirationSelected(InspirationModelWithColourList item) {
            // This default needs the listener to be a Fragment inside MainActivity. A fragment
            // with no activity returns null, and the tap is then ignored.
            MainActivity activity = (MainActivity) ((Fragment) this).getActivity();
            if (activity == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Uses the same key as HomeAdapter, so the detail fragment finds the model the same
            // way from either list.
            bundle.putParcelable("inspiration_model", item);
            InspirationDetailFragment fragment = new InspirationDetailFragment();
            fragment.setArguments(bundle);
            activity.openFragment(fragment);
        }
    }

    public InspirationAdapter(List<InspirationModelWithColourList> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public InspirationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InspirationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_card, parent, false));
    }

    @Override
    public void onBindViewHolder(InspirationViewHolder holder, int position) {
        InspirationModelWithColourList item = items.get(position);
        // Every item needs a non-null trendsCollection, because its fields are read directly
        // below.
        TrendsCollection trend = item.trendsCollection;
        holder.title.setText(trend.getDisplayName());
        holder.description.setText(trend.getDisplayDescription());
        // Cleared first so that a recycled card does not keep the previous trend's image when this
        // trend has no path.
        holder.image.setImageDrawable(null);
        // Image files are looked up with '/' replaced by '-', as on the detail screen.
        if (trend.getImageDetailFilepath() != null) {
            // Example: the path "x/y.png" is loaded as "x-y.png".
            BitmapDrawable drawable = ImageUtils.loadDrawable(holder.itemView.getContext(),
                    trend.getImageDetailFilepath().replaceAll("/", "-"));
            holder.image.setImageDrawable(drawable);
        }
        // Captures the item rather than the position, so the tap opens the card that was bound.
        holder.itemView.setOnClickListener(v -> listener.onInspirationSelected(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class InspirationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public InspirationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.trend_image);
            title = itemView.findViewById(R.id.trend_title);
            description = itemView.findViewById(R.id.trend_description);
        }
    }
}
