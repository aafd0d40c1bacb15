package com.norsazo.views.fragments.products;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

/**
 * Second step after a cart in "confirm" state. On success the emitted cart is ignored and the
 * original product is added; a failure only shows the error message.
 */
public final class CartConfirmObserver extends io.reactivex.observers.b_2 {
    public final ProductDetailsFragment fragment;
    public final int quantity;
    public final String articleNumber;
    public final String colourUid;

    public CartConfirmObserver(ProductDetailsFragment productDetailsFragment, String articleNumber, String colourUid, int quantity) {
        fragment = productDetailsFragment;
        this.articleNumber = articleNumber;
        this.colourUid = colourUid;
        this.quantity = quantity;
    }

    @Override
    public final void onError(Throwable error) {
        fragment.showCartError();
    }

    @Override
    public final void a(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        fragment.addProductToCart(quantity, articleNumber, colourUid);
    }
}
