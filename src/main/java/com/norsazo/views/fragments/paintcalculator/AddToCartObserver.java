/*
 * Handles the single result of an add-to-cart request; on either outcome it hides the add-to-cart
 * layout that PaintEstimateConsumer kind 1 showed. A success reuses the fragment's
 * errorDialogHolder as a plain message. Its positive button becomes an OK wired to
 * PaintCalculatorClickListener kind 1, which hides the message, and its negative button is hidden.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import com.norsazo.utils.CartEvents;
import com.norsazo.utils.MarketTexts;

/**
 * Result of adding the estimated packs to the cart: the progress view hides; success tells the
 * cart badge and shows a short message, failure shows the add-to-cart error.
 */
public final class AddToCartObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final PaintEstimateFragment fragment;

    public AddToCartObserver(PaintEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object cart) {
        fragment.binding.addToCartLayout.getRoot().setVisibility(View.GONE);
        CartEvents.notifyCartChanged();
        fragment.errorDialogHolder.showDialog(fragment.getContext(),
                MarketTexts.getText(fragment.getContext(), "ecommerce_addcolour_cart"));
        fragment.errorDialogHolder.positiveButton.setOnClickListener(new PaintCalculatorClickListener(fragment, 1));
        fragment.errorDialogHolder.positiveButton.setText(MarketTexts.getText(fragment.getContext(), "workspace_ok"));
        fragment.errorDialogHolder.negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        fragment.binding.addToCartLayout.getRoot().setVisibility(View.GONE);
        fragment.showAddToCartError(e);
    }
}
