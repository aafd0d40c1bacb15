/*
 * Bridges the delivery method update to ShippingMethodFragment. Only success has an effect: it
 * calls onShippingMethodUpdated, which confirms the cart. The returned cart itself is not passed
 * on.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

/**
 * Result of choosing the delivery method: on success checkout goes on to payment; a failure
 * leaves the step as it is.
 */
public final class ShippingMethodObserver extends io.reactivex.observers.DisposableSingleObserver<ShoppingCart> {
    public final ShippingMethodFragment fragment;

    public ShippingMethodObserver(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        fragment.onShippingMethodUpdated();
    }

    @Override
    public void onError(Throwable e) {
    }
}
