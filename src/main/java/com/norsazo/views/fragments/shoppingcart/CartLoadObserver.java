/*
 * Uses the order's state to decide whether PaymentConfirmationFragment shows the finished order
 * now or starts polling; a failed load shows the generic error text.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * The order loaded on PaymentConfirmationFragment. A completed order shows its confirmation at
 * once; otherwise CartPollTask asks again (three times) before the pending message shows.
 */
public final class CartLoadObserver extends DisposableSingleObserver<Object> {
    public final PaymentConfirmationFragment fragment;

    public CartLoadObserver(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ShoppingCart cart = (ShoppingCart) result;
        // The state is compared ignoring case, so Complete and COMPLETE also count;
        // paymentComplete is set before the order is shown.
        if (cart.getState().equalsIgnoreCase("complete")) {
            fragment.paymentComplete = true;
            new ShowOrderTask(2, fragment, cart).run();
        } else {
            // The first poll runs after 2000 ms and then repeats every 2000 ms on the fragment's
            // shared timer; CartPollTask gets the cart from this load.
            fragment.timer.schedule(new CartPollTask(fragment, cart), 2000, 2000);
        }
    }

    @Override
    public void onError(Throwable e) {
        PaymentConfirmationFragment.showError(fragment, "ecommerce_generic_error_msg");
    }
}
