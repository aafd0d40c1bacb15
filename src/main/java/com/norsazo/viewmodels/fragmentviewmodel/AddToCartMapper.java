/*
 * Used as a flatMap step after a new cart has been created. It takes the cart number and token
 * from that cart and chains CartViewModel.addToCart for the stored article, colour and quantity.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * After a cart was created: adds the quantity of the article (in the colour) to it.
 */
public final class AddToCartMapper implements Function<ShoppingCart, SingleSource<ShoppingCart>> {

    public final CartViewModel viewModel;
    public final String colourUid;
    public final String articleNumber;
    public final int quantity;

    /**
     * The constructor takes the article number before the colour uid, and apply passes them to
     * addToCart in that same order.
     */
    public AddToCartMapper(CartViewModel viewModel, String articleNumber, String colourUid, int quantity) {
        this.viewModel = viewModel;
        this.colourUid = colourUid;
        this.articleNumber = articleNumber;
        this.quantity = quantity;
    }

    @Override
    public SingleSource<ShoppingCart> apply(ShoppingCart cart) {
        return viewModel.addToCart(quantity, cart.getCartNumber(), cart.getToken(), articleNumber, colourUid);
    }
}
