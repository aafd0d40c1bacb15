/*
 * Connects a consent dialog to the product-saving path of ProductDetailsFragment. On confirmation
 * the account manager validates the hosting activity together with the stored message, and the
 * product is saved only when that check passes.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ConsentStateUtils;

/**
 * Runs when the consent dialog is confirmed. The product is saved only if the account manager
 * finds the device online; otherwise it shows offlineMessage.
 */
public final class ProductActionCallback implements ConsentStateUtils.DialogListener {
    public final ProductDetailsFragment fragment;
    public final String offlineMessage;
    public final Products product;
    public final AccountManager accountManager;

    public ProductActionCallback(ProductDetailsFragment productDetailsFragment, AccountManager accountManager, String offlineMessage, String cookieMessage, Products products) {
        fragment = productDetailsFragment;
        this.accountManager = accountManager;
        this.offlineMessage = offlineMessage;
        product = products;
    }

    @Override
    public final void onConfirmed() {
        ProductDetailsFragment productDetailsFragment = fragment;
        AccountManager accountManager = this.accountManager;
        String message = offlineMessage;
        Products products = product;
        // requireActivity throws IllegalStateException if the fragment is detached when the dialog
        // is confirmed, so the dialog must not outlive the fragment's attachment.
        if (accountManager.validate(productDetailsFragment.requireActivity(), message)) {
            productDetailsFragment.saveProduct(products);
        }
    }
}
