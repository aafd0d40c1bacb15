/*
 * Each run of this TimerTask is one poll of the payment confirmation, on the Timer's thread. It
 * refetches the cart while fewer than three polls have run and the payment is not complete, then
 * gives up with the pending message. It shares pollCount, paymentComplete, timer, finalMessage and
 * completeObserver with the fragment and CartCompleteObserver.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.ScreenActionConsumer;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import java.util.TimerTask;

public final class CartPollTask extends TimerTask {

    public final PaymentConfirmationFragment fragment;

    public final ShoppingCart cart;

    public CartPollTask(PaymentConfirmationFragment fragment, ShoppingCart shoppingCart) {

        this.fragment = fragment;
        this.cart = shoppingCart;

    }

    @Override public void run() {
        // pollCount goes 0, 1, 2 across the first three runs, so at most three fetches start. The
        // fourth run sees 3 and takes the fallback branch.
        if (fragment.pollCount < 3) {
            fragment.pollCount++;
            // The cart is fetched only while the payment is not yet complete; otherwise this run
            // only counts.
            if (!fragment.paymentComplete) {
                // Stored on the fragment so that onDestroyView can dispose a request still in
                // flight.
                fragment.completeObserver = new CartCompleteObserver(fragment);
                io.reactivex.Single single =
                        fragment.viewModel.getCartDetails(cart.getCartNumber(), cart.getToken());
                ScreenActionConsumer onSubscribe = new ScreenActionConsumer(fragment, 11);
                new SingleDoOnSubscribe<>(single, onSubscribe)
                        .subscribe(fragment.completeObserver);
            }
        } else if (!fragment.paymentComplete){
            // Polling is exhausted: stop and show the pending message
            fragment.timer.cancel();
            fragment.finalMessage = "ecommerce_payment_pending_msg";
            fragment.getActivity().runOnUiThread(
                    new ShowOrderTask(2, fragment, cart));
        }
    }
}
