/*
 * Runs one of three completion steps, chosen by actionType, on a target whose type must match that
 * code. Code 0 is the product deep-link fallback on the activity. Code 1 reveals a shipping method
 * fragment once loading ends, and any other code hides a payment fragment's spinner.
 */
package com.norsazo.views.activities;

import android.view.View;

import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.shoppingcart.ShippingMethodFragment;

import io.reactivex.functions.Action;

public final class ViewUpdateAction implements Action {
    public final Object target;
    public final int actionType;

    public ViewUpdateAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void run() {
        switch(this.actionType) {
            case 0:
                MainActivity mainActivity = (MainActivity)this.target;
                // Tab 1 with section 3 is the same pair that the products deep link opens, and the
                // error is shown after the switch.
                mainActivity.setCurrentTab(1);
                mainActivity.showSection(3, null);
                mainActivity.showError(MarketTexts.getText(mainActivity, "errormessages_deeplink_product"));
                break;
            case 1:
                ShippingMethodFragment shippingFragment = (ShippingMethodFragment)this.target;
                // The spinner is hidden first, and then the content
                // is shown.
                shippingFragment.binding.loadingLayout.progressView.setVisibility(View.GONE);
                shippingFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                break;
            default:
                PaymentFragment paymentFragment = (PaymentFragment)this.target;
                paymentFragment.binding.loadingLayout.progressView.setVisibility(View.GONE);
        }
    }
}
