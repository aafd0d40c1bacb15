/*
 * Keeps the last reported snap position and calls the callback only when scrolling settles on a
 * different card. The snap helper reads which card that is.
 */
package com.norsazo.views.fragments.stores.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.views.fragments.stores.helpers.StoreHelper;
import com.norsazo.views.fragments.stores.helpers.StoreSnapHelper;

/**
 * Reports the card the list snapped to once scrolling stops, when it is another card than before.
 */
public class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final StoreSnapHelper snapHelper;
    public final StoreHelper.Callback callback;
    public int snapPosition = RecyclerView.NO_POSITION;

    public SnapScrollListener(StoreSnapHelper snapHelper, StoreHelper.Callback callback) {
        this.snapHelper = snapHelper;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Drags and flings still in progress are skipped, so each finished scroll gives at most
        // one callback.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = snapHelper.getSnapPosition(recyclerView);
        // The first settle always reports, since snapPosition starts at NO_POSITION. For example,
        // settling on 2, then 3, then 3 again reports 2 and 3 only.
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position;
            callback.onSnapPositionChange(position);
        }
    }
}
