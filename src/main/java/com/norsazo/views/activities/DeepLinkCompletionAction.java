/*
 * Runs one of four completion steps, chosen by actionType, on a target whose type must match that
 * code, or the cast throws ClassCastException. Code 0 opens the colour collections on the activity
 * and shows the colour deep-link error. Codes 1 and 2 hide the loading spinner of a paint estimate
 * fragment or a product details fragment.
 */
package com.norsazo.views.activities;


import com.norsazo.utils.MarketTexts;
import android.view.View;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;

import io.reactivex.functions.Action;

public final class DeepLinkCompletionAction implements Action {
    public final Object target;
    public final int actionType;

    public DeepLinkCompletionAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void run() {
        switch(this.actionType) {
            case 0:
                MainActivity mainActivity = (MainActivity)this.target;
                mainActivity.openColourCollections();
                mainActivity.showError(MarketTexts.getText(mainActivity, "errormessages_deeplink_color"));
                break;
            case 1:
                ((PaintEstimateFragment)this.target).binding.loadingLayout.progressView.setVisibility(View.GONE);
                break;
            case 2:
                ((ProductDetailsFragment)this.target).binding.loadingLayout.progressView.setVisibility(View.GONE);
                break;
            // Any other code, not only 3, treats the target as a PaymentFragment.
            default:
                ((PaymentFragment)this.target).binding.loadingLayout.progressView.setVisibility(View.GONE);
        }
    }
}
