/*
 * Receives one cart result while payment confirmation is being polled. When the cart's state reads
 * complete, it flags the fragment and shows the finished order on the UI thread.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import io.reactivex.observers.DisposableSingleObserver;

public final class CartCompleteObserver extends DisposableSingleObserver {

    public final PaymentConfirmationFragment fragment;

    public CartCompleteObserver(PaymentConfirmationFragment fragment) {

        this.fragment = fragment;
    }

    @Override public void onSuccess(Object result) {
        ShoppingCart shoppingCart = (ShoppingCart) result;
        if (shoppingCart.getState().equalsIgnoreCase("complete")) {
            // Setting this flag makes later CartPollTask runs skip both the fetch and the
            // pending-message fallback.
            fragment.paymentComplete = true;
            fragment.getActivity().runOnUiThread(
                    new ShowOrderTask(2, fragment, shoppingCart));
        }
    }

    @Override public void onError(Throwable e) {
        // Do nothing
    }
}
