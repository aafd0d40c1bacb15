/*
 * Receives the cart that was requested and passes its number and token on, with the colour uid and
 * pack quantities captured when the consumer was built.
 */
package com.norsazo.ar.views.fragments;

import android.util.Pair;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;

import java.util.HashMap;

/**
 * The cart PaintEstimateFragment asked for exists: the estimated packs go into it, in the colour
 * chosen when the user asked.
 */
public final class CartReadyConsumer implements io.reactivex.functions.Consumer<ShoppingCart> {
    public final PaintEstimateFragment fragment;
    public final String colourUid;
    /**
     * This map is held as given, not copied, so later changes to it by the caller are seen when
     * accept runs.
     */
    public final HashMap<Double, Pair<String, Integer>> quantities;

    public CartReadyConsumer(PaintEstimateFragment fragment, String colourUid,
                                HashMap<Double, Pair<String, Integer>> quantities) {
        this.fragment = fragment;
        this.colourUid = colourUid;
        this.quantities = quantities;
    }

    @Override
    public void accept(ShoppingCart cart) {
        // Only the cart's number and token are read; the rest of the cart is ignored.
        fragment.addColoursToCart(cart.getCartNumber(), cart.getToken(), colourUid, quantities);
    }
}
