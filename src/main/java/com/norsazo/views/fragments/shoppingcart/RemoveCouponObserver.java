/*
 * Observer of the coupon removal request. A new cart is redrawn with no coupon message. An error
 * takes the same path as a failed coupon apply, which keeps the previous cart and shows the
 * invalid-code text.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

/**
 * Result of removing the applied coupon: the cart shows its totals without the discount.
 */
public final class RemoveCouponObserver extends io.reactivex.observers.DisposableSingleObserver<ShoppingCart> {
    public final ShoppingCartFragment fragment;
    public final String couponCode;

    public RemoveCouponObserver(ShoppingCartFragment fragment, String couponCode) {
        this.fragment = fragment;
        this.couponCode = couponCode;
    }

    @Override
    public void onSuccess(ShoppingCart cart) {
        fragment.showCart(cart, null, null);
    }

    @Override
    public void onError(Throwable e) {
        fragment.onCouponResult(null, e);
    }
}
