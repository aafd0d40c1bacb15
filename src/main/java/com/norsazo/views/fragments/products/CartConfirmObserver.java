/*
 * Receives the result of confirming a pending cart and then continues the add-to-cart step for the
 * product that triggered it. A failure shows the fragment's cart error. A success ignores the
 * returned cart and calls addProductToCart with the article number, colour uid and quantity
 * captured at construction.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import io.reactivex.observers.DisposableSingleObserver;

public final class CartConfirmObserver extends DisposableSingleObserver {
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
    public final void onSuccess(Object value) {
        ShoppingCart shoppingCart = (ShoppingCart) value;
        fragment.addProductToCart(quantity, articleNumber, colourUid);
    }
}
