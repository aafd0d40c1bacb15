/*
 * One click class serves several lists, and kind chooses how the stored adapter and position are
 * used. Kind 0 dismisses the trends bottom sheet and then passes the collection at position to the
 * sheet's listener. Kind 3 emits the position on the ThirdPartyLibAdapter's clicks. Any other kind
 * does nothing.
 */
package com.norsazo.adapters;

import android.view.View;

import com.norsazo.views.TrendsCollectionBottomSheet;

/**
 * Click on a list row, for the adapter and row position it was made with; kind picks the job.
 * Kind 0: a TrendsAdapter row, passed on to its sheet's listener. Kind 3: a ThirdPartyLibAdapter
 * row, whose position is emitted on the adapter's clicks.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0: a TrendsAdapter row. Its listener is the TrendsCollectionBottomSheet,
                // which is dismissed before the chosen collection reaches the sheet's listener.
                TrendsAdapter trendsAdapter = (TrendsAdapter) adapter;
                // This cast requires that the TrendsAdapter's listener is a
                // TrendsCollectionBottomSheet, and position has to be a valid index into
                // trendCollections.
                TrendsCollectionBottomSheet sheet = (TrendsCollectionBottomSheet) trendsAdapter.listener;
                sheet.dismiss();
                sheet.listener.onCollectionSelected(trendsAdapter.trendCollections.get(position));
                break;
            case 3:
                ((ThirdPartyLibAdapter) adapter).clicks.onNext(position);
                break;
            default:
                break;
        }
    }
}
