/*
 * Records the latest vertical scroll position on ComparisonFragment, ignoring scroll events that
 * arrive while the fragment's isSyncingScroll flag is set.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final ComparisonFragment owner;

    public ScrollChangeListener(ComparisonFragment comparisonFragment) {
        owner = comparisonFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!owner.isSyncingScroll) {
            owner.lastScrollY = scrollY;
        }
    }
}
