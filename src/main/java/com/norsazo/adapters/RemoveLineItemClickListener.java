/*
 * Handles OK on a line-removal confirmation. It holds the cart fragment and the chosen line and,
 * on click, asks the fragment to remove that line.
 */
package com.norsazo.adapters;

import android.view.View;

import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * OK on the remove confirmation: the line leaves the cart.
 */
public final class RemoveLineItemClickListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;
    public final LineItem lineItem;

    public RemoveLineItemClickListener(ShoppingCartFragment fragment, LineItem lineItem) {
        this.fragment = fragment;
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View view) {
        fragment.removeLineItem(lineItem);
    }
}
