/*
 * Shows a list of Color entries as coloured boxes in a RecyclerView, with one inflated item per
 * colour. getItemViewType marks the first and last positions, so onCreateViewHolder can give them
 * a start or end margin of paddingWidthColors and inset the outer boxes. onBindViewHolder fills
 * each box's drawable with the colour's parsed RGB value, and the box at selectedItem also calls
 * the listener with its position and the whole list. setSelectedItem and updateAdapter change that
 * shared state and rebind every row through notifyDataSetChanged.
 */
package com.norsazo.ar.adapters;

import app.support.common.helpers.core.util.ViewInflater;
import app.ui.helpers.RgbColors;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * These are the values getItemViewType returns and onCreateViewHolder branches on to choose
     * which margin a row gets.
     */
    public static final int VIEW_TYPE_PADDING_START = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    public static final int VIEW_TYPE_PADDING_EXP = 3;
    public static final int VIEW_TYPE_PADDING_END = 4;

    private List<Color> labelerColorList;
    /**
     * Start margin of the first row and end margin of the last row, passed straight to the layout
     * params, so it is in pixels.
     */
    private int paddingWidthColors = 0;
    private int PADDING_EXP = 7;
    /**
     * -1 matches no position, so no box is drawn as selected and the listener is not called until
     * setSelectedItem sets a real index.
     */
    private int selectedItem = -1;
    private String TAG = getClass().getSimpleName();
    private String collectionType;
    private final ColorNameListener mColorNameListener;

    public interface ColorNameListener {
        void onColorSelected(int position, List<Color> labelerColorList);
    }

    public ColorAdapter(List<Color> labelerColorList, int paddingWidthColors, ColorNameListener listener, int paddingExp, String collectionType) {
        this.labelerColorList = labelerColorList;
        this.collectionType = collectionType;
        this.paddingWidthColors = paddingWidthColors;
        // The listener must be non-null: with null, the instanceof test fails and
        // listener.toString() throws a NullPointerException.
        if (listener instanceof ColorNameListener) {
            mColorNameListener = listener;
        } else {
            throw new RuntimeException(listener.toString() + " must implement OnGreenFragmentListener");
        }
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch inflates the same layout with the RecyclerView as parent, so its params are
        // RecyclerView.LayoutParams; the branches differ only in the margin they set.
        if (viewType == VIEW_TYPE_PADDING_EXP) {
            View view = ViewInflater.inflate(parent, R.layout.item_menu_visualizer, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            // A fixed start margin of 20 pixels, independent of paddingWidthColors.
            params.setMarginStart(20);
            view.setLayoutParams(params);
            return new ColorViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = ViewInflater.inflate(parent, R.layout.item_menu_visualizer, parent, false);
            return new ColorViewHolder(view);
        } else if (viewType == VIEW_TYPE_PADDING_START) {
            View view = ViewInflater.inflate(parent, R.layout.item_menu_visualizer, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.setMarginStart(paddingWidthColors);
            view.setLayoutParams(params);
            return new ColorViewHolder(view);

        } else {
            // This is the PADDING_END case, which gives the last box an end margin so it stays
            // clear of the trailing edge.
            View view = ViewInflater.inflate(parent, R.layout.item_menu_visualizer, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.setMarginEnd(paddingWidthColors);
            view.setLayoutParams(params);
            return new ColorViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // The colour is parsed on every bind; Color.parseColor throws IllegalArgumentException if
        // the string from RgbColors.toColorString is not a form it accepts.
        Color color = labelerColorList.get(position);
        String rgbValue = RgbColors.toColorString(color.getRgb());
        int colorValue = android.graphics.Color.parseColor(rgbValue);
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            holder.menuItemView.setVisibility(View.VISIBLE);

            // setBackgroundResource replaces the colour set just before it, and the item_bg
            // drawable is then tinted. It must inflate to a GradientDrawable or the cast throws.
            // The listener fires each time this row is rebound, for example after every
            // notifyDataSetChanged.
            if (position == selectedItem) {
                holder.menuItemView.setBackgroundColor(colorValue);
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);
                mColorNameListener.onColorSelected(position, labelerColorList);
            } else {
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_PADDING_EXP) {
            holder.menuItemView.setVisibility(View.VISIBLE);
            if (position == selectedItem) {
                holder.menuItemView.setBackgroundColor(colorValue);
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);
                mColorNameListener.onColorSelected(position, labelerColorList);
            } else {
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);
            }
        } else {
            holder.menuItemView.setVisibility(View.VISIBLE);
            if (position == selectedItem) {
                holder.menuItemView.setBackgroundColor(colorValue);
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);

                mColorNameListener.onColorSelected(position, labelerColorList);
            } else {
                holder.menuItemView.setBackgroundResource(R.drawable.item_bg);
                GradientDrawable gradientDrawable = (GradientDrawable) holder.menuItemView.getBackground();
                gradientDrawable.setColor(colorValue);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so getItemViewType and onBindViewHolder never index
        // into it.
        if (labelerColorList != null && !labelerColorList.isEmpty()) {
            return labelerColorList.size();
        }
        return 0;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View menuItemView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            // The colour goes on this inner box, not on the whole row view.
            menuItemView = itemView.findViewById(R.id.item_box_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 colours, position 0 is START, position 4 is END, and positions 1 to 3 are ITEM.
        // With one colour, position 0 is START because that test comes first.
        if (position == 0) {
            return VIEW_TYPE_PADDING_START;
        } else if (position == labelerColorList.size() - 1) {
            return VIEW_TYPE_PADDING_END;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Rebinding all rows redraws both the old and the new selection, and the newly selected row
     * then calls the listener from onBindViewHolder.
     */
    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list the adapter reads from. selectedItem is kept, so the same index is
     * highlighted in the new list if it exists there.
     */
    public void updateAdapter(List<Color> labelerColorList, int paddingExp, String collectionType) {
        this.labelerColorList = labelerColorList;
        this.collectionType = collectionType;
        this.PADDING_EXP = 1;
        notifyDataSetChanged();
    }

    /**
     * Works like the other overload but leaves collectionType unchanged.
     */
    public void updateAdapter(List<Color> labelerColorList, int paddingExp) {
        this.labelerColorList = labelerColorList;
        this.PADDING_EXP = 1;
        notifyDataSetChanged();
    }

}
