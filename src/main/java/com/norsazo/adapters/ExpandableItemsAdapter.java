/*
 * Limits a subclass's visible rows to COLLAPSED_COUNT until expanded is set. Subclasses supply the
 * full count and bind the rows, and getItemCount is final so the limit applies to every subclass.
 */
package com.norsazo.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows only its first rows until it is expanded ("show more"). The owner flips
 * expanded and calls notifyDataSetChanged.
 */
public abstract class ExpandableItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Rows shown while collapsed
    public static final int COLLAPSED_COUNT = 3;

    public boolean expanded;

    /**
     * All rows, shown or not.
     */
    public abstract int getTotalCount();

    /**
     * True when there are rows beyond the collapsed ones, so a show more button is worth showing.
     */
    public final boolean isExpandable() {
        return getTotalCount() > COLLAPSED_COUNT;
    }

    @Override
    public final int getItemCount() {
        // Worked example: with 7 rows, collapsed shows 3 and expanded shows 7; with 2 rows, both
        // states show 2.
        return expanded ? getTotalCount() : Math.min(getTotalCount(), COLLAPSED_COUNT);
    }
}
