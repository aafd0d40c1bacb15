/*
 * Adds to LinearSnapHelper a way to read which card the list is snapped to; SnapScrollListener
 * uses it.
 */
package com.norsazo.views.fragments.stores.helpers;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the horizontal store card list to one card at a time.
 */
public class StoreSnapHelper extends LinearSnapHelper {

    /**
     * Adapter position of the card the list is snapped to, or RecyclerView.NO_POSITION.
     */
    public int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, or with no view to snap to, as in an empty list, there is no
        // position.
        if (layoutManager == null) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }
}
