/*
 * Handles the single result of an add-to-cart request started from ProductDetailsFragment. On
 * success it writes the cart's line-item count to preferences, logs the addition, calls
 * CartEvents.notifyCartChanged, opens the added-to-cart dialog and, when the activity exists and
 * app config is enabled, tracks an addToCart event. On failure it shows the fragment's error view
 * with a single OK button. It keeps no state of its own and works only through the fragment's
 * fields, so errorView, preferences and appConfig must be set before the request ends.
 */
package com.norsazo.views.fragments.products;


import app.ui.callbacks.ButtonClickDispatcher;
import android.view.View;
import app.ui.callbacks.ClickDispatcher;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.CartEvents;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;
import io.reactivex.observers.DisposableSingleObserver;

public final class AddToCartFallbackObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;

    public AddToCartFallbackObserver(ProductDetailsFragment productDetailsFragment) {
        fragment = productDetailsFragment;
    }

    @Override
    public final void onError(Throwable error) {
        error.getMessage();
        fragment.errorView.show(fragment.getContext(), MarketTexts.getText(fragment.getActivity(), "ecommerce_product_add_to_cart_failed_msg"));
        fragment.errorView.primaryButton.setOnClickListener(new ButtonClickDispatcher(fragment, 14));
        fragment.errorView.primaryButton.setText(MarketTexts.getText(fragment.getContext(), "workspace_ok"));
        fragment.errorView.secondaryButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Object value) {
        ShoppingCart shoppingCart = (ShoppingCart) value;
        // The count is the number of line items, not units: two lines with quantity 3 each store
        // 2.
        fragment.preferences.setInt("total_line_items", shoppingCart.getLineItems().size());
        ProductDetailsFragment.logAddToCart(fragment, shoppingCart);
        CartEvents.notifyCartChanged();
        ProductDetailsFragment.showAddedToCartDialog(fragment, MarketTexts.getText(fragment.getContext(), "tooltips_akzo_products_productdetails_addtocartsuccesstitle"), MarketTexts.getText(fragment.getContext(), "ecommerce_view_cart_title"), MarketTexts.getText(fragment.getContext(), "ecommerce_continue_shopping_msg"), new ClickDispatcher(this, 15));
        if (fragment.getActivity() != null && fragment.appConfig.isEnabled()) {
            ((MainActivity) fragment.getActivity()).eventTracker.trackEvent("addToCart");
        }
    }
}
