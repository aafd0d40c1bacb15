/*
 * Click listener that hands every click, whatever view was clicked, straight to the given
 * ProductDetailsFragment's openStoreFinder.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

/**
 * Store locator button of the product screen: opens the store finder.
 */
public final class StoreLocatorClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;
    public final int kind;

    public StoreLocatorClickListener(ProductDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.openStoreFinder();
    }
}
