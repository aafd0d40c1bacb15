package com.norsazo.views.fragments.products;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Second step after a cart in "confirm" state. On success the emitted cart is ignored and the
 * original product is added; a failure only shows the error message.
 */
public final class CartConfirmObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;
    public final int position;
    public final String productId;
    public final String variant;

    public CartConfirmObserver(ProductDetailsFragment productDetailsFragment, String str, String str2, int i) {
        fragment = productDetailsFragment;
        productId = str;
        variant = str2;
        position = i;
    }

    @Override
    public final void onError(Throwable th) {
        fragment.showCartError();
    }

    @Override
    public final void onSuccess(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        fragment.addProductToCart(position, productId, variant);
    }
}
