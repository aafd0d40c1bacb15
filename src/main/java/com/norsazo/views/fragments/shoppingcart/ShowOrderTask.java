/*
 * Runnable for the UI thread that fills PaymentConfirmationFragment's result view from a
 * ShoppingCart. It hides the progress overlay, prints the order number and sets the message from
 * the key held in finalMessage.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;

/**
 * Run on the UI thread. Kind 2: shows the order on PaymentConfirmationFragment: its number (or the
 * merchant reference) and the final message.
 */
public final class ShowOrderTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ShowOrderTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        PaymentConfirmationFragment fragment = (PaymentConfirmationFragment) target;
        ShoppingCart cart = (ShoppingCart) value;
        // The fragment may have lost its view or context by the time the task runs; in that case
        // nothing is touched.
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        fragment.binding.progressLayout.getRoot().setVisibility(View.GONE);
        fragment.binding.orderNumberText.setText(MarketTexts.getText(fragment.getContext(), "order_no_text") + " "
                + (fragment.merchantReference != null ? fragment.merchantReference : cart.getCartNumber()));
        fragment.binding.messageText.setText(MarketTexts.getText(fragment.getContext(), fragment.finalMessage));
    }
}
