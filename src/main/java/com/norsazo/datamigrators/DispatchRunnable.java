/*
 * Serves as an RxJava Action whose run performs one of three completion steps picked by caseId:
 * notifying MarketDataProcessor, or hiding progress UI on a payment or cart fragment.
 */
package com.norsazo.datamigrators;

import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

public final class DispatchRunnable implements io.reactivex.functions.Action {
    public final int caseId;
    public final Object target;

    public DispatchRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // Runs the action selected by caseId on the target.
    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                MarketDataProcessor.onLoadComplete((MarketDataProcessor) this.target);
                return;
            case 1:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                // 8 and 0 are View.GONE and View.VISIBLE, so the bar is removed before the content
                // is revealed.
                paymentFragment.binding.progressLayout.progressBar.setVisibility(8);
                paymentFragment.binding.contentLayout.setVisibility(0);
                return;
            // Any caseId other than 0 or 1 lands here and hides the cart's whole progress
            // container.
            default:
                ((ShoppingCartFragment) this.target).binding.progressLayout.progressContainer.setVisibility(8);
                return;
        }
    }
}
