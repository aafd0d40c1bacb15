/*
 * Position 0 is always the visualizer card, and position n from 1 on binds items.get(n - 1); for
 * that reason getItemCount adds one, and items may be empty or null. Both card kinds inflate the
 * same layout, so the view type only tells which binding path applies. Taps go to Listener:
 * openVisualizer for the first card and onTrendSelected for trends. The default onTrendSelected
 * wraps the trend in an InspirationModelWithColourList and opens InspirationDetailFragment through
 * MainActivity under the "inspiration_model" key.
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
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.ResourceProvider;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home screen list: a visualizer card first, then one card per home item (trend collection:
 * image, name, description). A trend card opens the trend's inspiration. The screen fills items
 * (and recentItems) and calls notifyDataSetChanged.
 */
public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.CardViewHolder> {

    /**
     * getItemViewType returns these values, but onCreateViewHolder inflates the same card layout
     * for both.
     */
    public static final int TYPE_VISUALIZER = 0;
    public static final int TYPE_TREND = 1;

    public final Listener listener;
    /**
     * Typed as Object, but only TrendsCollection entries get their title, description, image and
     * click bound.
     */
    public List<Object> items = new ArrayList<>();
    public HashMap recentItems = new HashMap<>();
    public ResourceProvider resourceProvider;

    public interface Listener {
        void openVisualizer();

        void onSecondaryAction();

        /** Opens the trend's inspiration; the listener is the fragment showing the list. */
        default void onTrendSelected(TrendsCollection trend) {
            // This default only works when the implementing listener is a Fragment hosted by
            // MainActivity. A fragment with no activity returns null, and the tap is then ignored.
            MainActivity activity = (MainActivity) ((Fragment) this).getActivity();
            if (activity == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Sends the same "inspiration_model" key that InspirationAdapter sends, so the detail
            // screen reads both paths the same way.
            bundle.putParcelable("inspiration_model", new InspirationModelWithColourList(trend));
            InspirationDetailFragment fragment = new InspirationDetailFragment();
            fragment.setArguments(bundle);
            activity.openFragment(fragment);
        }
    }

    public HomeAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_VISUALIZER : TYPE_TREND;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The visualizer card uses a fixed drawable and texts looked up by key. The return keeps
        // the trend path from reading items at index -1.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.hand_with_phone_image);
            holder.title.setText(MarketTexts.getText(holder.itemView.getContext(), "mainmenu_bottomNavBar_Visualizer"));
            holder.description.setText(MarketTexts.getText(holder.itemView.getContext(), "mainmenu_designToolTitle"));
            holder.itemView.setOnClickListener(v -> listener.openVisualizer());
            return;
        }
        // Example: position 3 binds items.get(2).
        Object item = items.get(position - 1);
        if (!(item instanceof TrendsCollection)) {
            return;
        }
        TrendsCollection trend = (TrendsCollection) item;
        holder.title.setText(trend.getDisplayName());
        holder.description.setText(trend.getDisplayDescription());
        // Cleared first so that a recycled card does not show the previous trend's image when this
        // trend has no image path.
        holder.image.setImageDrawable(null);
        // Image files are looked up with '/' replaced by '-', as on the inspiration screen.
        if (trend.getImageDetailFilepath() != null) {
            // Example: the path "a/b.jpg" is looked up as "a-b.jpg".
            BitmapDrawable drawable = ImageUtils.loadDrawable(holder.itemView.getContext(),
                    trend.getImageDetailFilepath().replaceAll("/", "-"));
            holder.image.setImageDrawable(drawable);
        }
        holder.itemView.setOnClickListener(v -> listener.onTrendSelected(trend));
    }

    @Override
    public int getItemCount() {
        // A null or empty items still gives 1, so the visualizer card is always shown.
        return 1 + (items == null ? 0 : items.size());
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.trend_image);
            title = itemView.findViewById(R.id.trend_title);
            description = itemView.findViewById(R.id.trend_description);
        }
    }
}
