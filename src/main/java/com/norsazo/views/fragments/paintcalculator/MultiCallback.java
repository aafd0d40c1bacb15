package com.norsazo.views.fragments.paintcalculator;

import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * End of a cart request (doFinally). Kind 2: the coupon request of ShoppingCartFragment; its
 * progress view hides.
 */
public final class MultiCallback implements io.reactivex.functions.Action {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ShoppingCartFragment) target).hideProgress();
    }
}
