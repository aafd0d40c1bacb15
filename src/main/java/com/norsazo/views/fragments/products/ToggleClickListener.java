/*
 * Flips the expanded state of ProductDetailsFragment's expandable list on each click. The new
 * value is written to both the fragment's flag and the adapter so the two stay in step. The
 * adapter then redraws all rows, and the fragment updates the show-more text view passed in at
 * construction.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import com.norsazo.adapters.ExpandableItemsAdapter;
import com.norsazo.framework.base.SimpleTextView;

public final class ToggleClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;
    public final SimpleTextView textView;

    public ToggleClickListener(ProductDetailsFragment productDetailsFragment, SimpleTextView simpleTextView) {
        fragment = productDetailsFragment;
        textView = simpleTextView;
    }

    @Override
    public final void onClick(View view) {
        ProductDetailsFragment productDetailsFragment = fragment;
        boolean expanded = !productDetailsFragment.isExpanded;
        productDetailsFragment.isExpanded = expanded;
        ExpandableItemsAdapter itemsAdapter = productDetailsFragment.adapter;
        itemsAdapter.expanded = expanded;
        itemsAdapter.notifyDataSetChanged();
        productDetailsFragment.updateShowMoreButton(textView);
    }
}
