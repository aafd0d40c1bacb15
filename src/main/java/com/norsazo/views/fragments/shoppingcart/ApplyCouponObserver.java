/*
 * Passes the outcome of a coupon request to ShoppingCartFragment.onCouponResult. It sends the new
 * cart with a null error on success, and a null cart with the error on failure, so exactly one
 * argument is set.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

/**
 * Result of applying the coupon code; the cart shows the new totals, or the code's error.
 */
public final class ApplyCouponObserver extends io.reactivex.observers.DisposableSingleObserver<ShoppingCart> {
    public final ShoppingCartFragment fragment;
    public final String couponCode;

    public ApplyCouponObserver(ShoppingCartFragment fragment, String couponCode) {
        this.fragment = fragment;
        this.couponCode = couponCode;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        fragment.onCouponResult(cart, null);
    }

    @Override
    public void onError(Throwable e) {
        fragment.onCouponResult(null, e);
    }
}
