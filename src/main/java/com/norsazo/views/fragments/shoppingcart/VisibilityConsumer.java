/*
 * A Consumer bound to a ShoppingCartFragment that shows the fragment's progress view whenever it
 * is called.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

public final class VisibilityConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int actionId;
    public final ShoppingCartFragment fragment;

    public VisibilityConsumer(ShoppingCartFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // Both branches do the same thing, so every actionId and any value passed in make the
        // progress view visible.
        switch (actionId) {
            case 0:
                fragment.binding.progressLayout.progressView.setVisibility(View.VISIBLE);
                return;
            default:
                fragment.binding.progressLayout.progressView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
