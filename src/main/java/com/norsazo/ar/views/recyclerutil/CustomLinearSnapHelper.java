/*
 * Limits a fling to at most one item either way from the item currently snapped.
 */
package com.norsazo.ar.views.recyclerutil;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list to the item nearest its centre, at most one page per fling.
 */
public class CustomLinearSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        android.view.View current = findSnapView(layoutManager);
        if (target == RecyclerView.NO_POSITION || current == null) {
            return target;
        }
        int position = layoutManager.getPosition(current);
        // The parent's choice is clamped to one step either side: snapped at 5, a target of 9
        // becomes 6 and a target of 2 becomes 4, while 5 or 6 stay as they are.
        return Math.max(position - 1, Math.min(position + 1, target));
    }
}
