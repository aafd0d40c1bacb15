/*
 * Chooses how to add a product according to the state of a freshly fetched cart. A completed cart
 * is reset and its count set to 0 before the add. A cart in the confirm state is confirmed first
 * through the view model, and CartConfirmObserver then finishes the add. Any other state adds at
 * once, and a failed fetch shows the fragment's cart error.
 */
package com.norsazo.views.fragments.products;

import android.text.TextUtils;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.activities.DeepLinkCompletionAction;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Checks the current cart state before adding a product. Quantity, article and colour uid are
 * passed on unchanged to addProductToCart.
 */
public final class CartStateObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;
    public final int quantity;
    public final String articleNumber;
    public final String colourUid;

    public CartStateObserver(ProductDetailsFragment productDetailsFragment, String articleNumber, String colourUid, int quantity) {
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
        // TextUtils.equals accepts null, so a cart without a state falls through to the direct
        // add.
        if (TextUtils.equals(shoppingCart.getState(), "complete")) {
            fragment.cartViewModel.resetCart();
            fragment.cartViewModel.updateCartCount(0);
            fragment.addProductToCart(quantity, articleNumber, colourUid);
        } else if (TextUtils.equals(shoppingCart.getState(), "confirm")) {
            ProductDetailsFragment productDetailsFragment = fragment;
            String article = articleNumber;
            String colour = colourUid;
            int count = quantity;
            // A cart awaiting confirmation is confirmed first, then the product is added
            productDetailsFragment.cartConfirmObserver = new CartConfirmObserver(productDetailsFragment, article, colour, count);
            // The observer is stored on the fragment before subscribing, replacing any earlier
            // one. The doOnSubscribe consumer runs as the confirm request starts, and the
            // doFinally action runs once it succeeds, fails or is disposed.
            new SingleDoFinally<>(new SingleDoOnSubscribe<>(productDetailsFragment.cartViewModel.confirmCart(shoppingCart.getCartNumber(), shoppingCart.getToken()), new com.norsazo.ar.views.fragments.FragmentResultConsumer(productDetailsFragment, 8)), new DeepLinkCompletionAction(productDetailsFragment, 2)).subscribe(productDetailsFragment.cartConfirmObserver);
        } else {
            fragment.addProductToCart(quantity, articleNumber, colourUid);
        }
    }
}
