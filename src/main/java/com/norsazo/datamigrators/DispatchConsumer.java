/*
 * Acts as an RxJava Consumer that sends each emitted value to one of eleven handlers, chosen by a
 * caseId fixed at construction. The target is the object that handler works on. It is stored
 * untyped and cast only when accept runs, so a target or value of the wrong type fails with
 * ClassCastException at emission, not when the consumer is built. Cases 0 to 9 each name one
 * handler, and every other caseId falls to the store-list branch.
 */
package com.norsazo.datamigrators;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.IdeaDialogFragment;
import com.norsazo.views.fragments.myideas.SignInPromptCallback;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;
import com.norsazo.views.fragments.products.AssetResponseCallback;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.products.ComparisonFragment;
import com.norsazo.views.fragments.shoppingcart.CheckoutAddressFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.interfaces.StoreListener;

import java.util.List;

public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    /**
     * Picks the branch taken in accept and never changes after construction.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on; its runtime type must match what that caseId casts it to.
     */
    public final Object target;

    public DispatchConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // Hands the emitted value to the handler selected by caseId.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                // The value is cast to a Disposable, so this case fits a hook that receives the
                // subscription itself; the listener and the Disposable are both handed on to
                // MarketDataProcessor.
                MarketDataProcessor.onLoadSubscribed((MarketDataProcessor.MarketDataLoadListener) this.target, (io.reactivex.disposables.Disposable) value);
                return;
            case 1:
                Boolean synced = (Boolean) value;
                // The target must be an ApiHelper.ResultCallback that is also a SignInPromptCallback whose field activity
                // holds the MainActivity.
                MainActivity mainActivity = (MainActivity) ((SignInPromptCallback) this.target).activity;
                // Dereferences the value only so that a null fails with NullPointerException; true
                // and false both lead to the same refresh.
                synced.getClass();
                mainActivity.cartViewModel.refreshState();
                return;
            case 2:
                IdeaDialogFragment ideaDialogFragment = (IdeaDialogFragment) this.target;
                // Ideas are refreshed first and the loading view is hidden after; the emitted
                // value is ignored.
                ideaDialogFragment.updateIdeas();
                ideaDialogFragment.binding.loadingView.setVisibility(View.GONE);
                return;
            case 3:
                PaintEstimateFragment paintEstimateFragment = (PaintEstimateFragment) this.target;
                // Cases 3, 7, 8 and 9 ignore the value and only make a progress bar visible; none
                // of them hides it again.
                paintEstimateFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            case 4:
                AssetResponseCallback assetResponseCallback = (AssetResponseCallback) this.target;
                MyIdeaName myIdeaName = (MyIdeaName) value;
                // Fails at once if the target is null; a null idea then leaves the fragment
                // untouched.
                assetResponseCallback.getClass();
                if (myIdeaName != null) {
                    Intent intent = new Intent();
                    intent.putExtra("my_logged_in_idea_color_product", myIdeaName);
                    // Delivers the idea through the fragment's own result path, as if an activity
                    // had returned RESULT_OK for request code 501 with the idea under that extra
                    // key.
                    assetResponseCallback.fragment.onActivityResult(501, Activity.RESULT_OK, intent);
                    return;
                }
                return;
            case 5:
                ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
                List roomTypes = (List) value;
                // The emitted list is passed on unchanged as the roomTypes filter value.
                productFilterFragment.applyFilterParams("roomTypes", roomTypes);
                return;
            case 6:
                ComparisonFragment comparisonFragment = (ComparisonFragment) this.target;
                List comparedColors = (List) value;
                comparisonFragment.getClass();
                // A non-empty list shows the results, while an empty one leaves the layout as it
                // was instead of hiding it; a null list fails at size().
                if (comparedColors.size() > 0) {
                    comparisonFragment.binding.resultsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 7:
                CheckoutAddressFragment checkoutAddressFragment = (CheckoutAddressFragment) this.target;
                checkoutAddressFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            case 8:
                PaymentConfirmationFragment paymentConfirmationFragment = (PaymentConfirmationFragment) this.target;
                paymentConfirmationFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            case 9:
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.target;
                shoppingCartFragment.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                // Reached by any caseId other than 0 to 9, negative ones included; the value is
                // handed to the listener as the loaded stores.
                StoreListener storeListener = (StoreListener) this.target;
                List stores = (List) value;
                storeListener.onStoresLoaded(stores);
                return;
        }
    }
}
