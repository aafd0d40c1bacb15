/*
 * Processes the single cart returned after adding a product in ProductDetailsFragment, with the
 * same steps as AddToCartFallbackObserver apart from the click listeners it attaches. A success
 * stores the line-item count, logs the addition, calls CartEvents.notifyCartChanged and shows the
 * added-to-cart dialog. It also tracks an addToCart event when the activity is present and app
 * config is enabled. A failure turns the fragment's error view into a one-button notice with the
 * secondary button hidden.
 */
package com.norsazo.views.fragments.products;


import android.view.View;
import app.ui.callbacks.AddedToCartDialogClickListener;
import app.ui.callbacks.ScreenClickListener;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.CartEvents;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.activities.MainActivity;
import io.reactivex.observers.DisposableSingleObserver;

public final class AddToCartSuccessObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;

    public AddToCartSuccessObserver(ProductDetailsFragment productDetailsFragment) {
        fragment = productDetailsFragment;
    }

    @Override
    public final void onError(Throwable error) {
        error.getMessage();
        fragment.errorView.show(fragment.getContext(), MarketTexts.getText(fragment.getActivity(), "ecommerce_product_add_to_cart_failed_msg"));
        fragment.errorView.primaryButton.setOnClickListener(new ScreenClickListener(this, 16));
        fragment.errorView.primaryButton.setText(MarketTexts.getText(fragment.getContext(), "workspace_ok"));
        fragment.errorView.secondaryButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Object value) {
        ShoppingCart shoppingCart = (ShoppingCart) value;
        fragment.preferences.setInt("total_line_items", shoppingCart.getLineItems().size());
        ProductDetailsFragment.logAddToCart(fragment, shoppingCart);
        CartEvents.notifyCartChanged();
        ProductDetailsFragment.showAddedToCartDialog(fragment, MarketTexts.getText(fragment.getContext(), "tooltips_akzo_products_productdetails_addtocartsuccesstitle"), MarketTexts.getText(fragment.getContext(), "ecommerce_view_cart_title"), MarketTexts.getText(fragment.getContext(), "ecommerce_continue_shopping_msg"), new AddedToCartDialogClickListener(this, 20));
        // The cast to MainActivity throws if another activity hosts the fragment; a detached
        // fragment, whose activity is null, skips tracking instead.
        if (fragment.getActivity() != null && fragment.appConfig.isEnabled()) {
            ((MainActivity) fragment.getActivity()).eventTracker.trackEvent("addToCart");
        }
    }
}
