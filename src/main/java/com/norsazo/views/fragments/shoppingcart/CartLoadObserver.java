package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

/**
 * The order loaded on PaymentConfirmationFragment. A completed order shows its confirmation at
 * once; otherwise CartPollTask asks again (three times) before the pending message shows.
 */
public final class CartLoadObserver extends io.reactivex.observers.b_2<Object> {
    public final PaymentConfirmationFragment fragment;

    public CartLoadObserver(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        ShoppingCart cart = (ShoppingCart) o;
        if (cart.getState().equalsIgnoreCase("complete")) {
            fragment.paymentComplete = true;
            new ShowOrderTask(2, fragment, cart).run();
        } else {
            fragment.timer.schedule(new CartPollTask(fragment, cart), 2000, 2000);
        }
    }

    @Override
    public void onError(Throwable e) {
        PaymentConfirmationFragment.showError(fragment, "ecommerce_generic_error_msg");
    }
}
