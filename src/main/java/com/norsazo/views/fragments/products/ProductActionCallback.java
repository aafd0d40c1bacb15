package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ConsentStateUtils;

/**
 * Runs when the consent dialog is confirmed. The product is saved only if the account manager
 * accepts the postcode.
 */
public final class ProductActionCallback implements ConsentStateUtils.DialogListener {
    public final ProductDetailsFragment fragment;
    public final String postcode;
    public final Products product;
    public final AccountManager validator;

    public ProductActionCallback(ProductDetailsFragment productDetailsFragment, AccountManager accountManager, String str, String str2, Products products) {
        fragment = productDetailsFragment;
        validator = accountManager;
        postcode = str;
        product = products;
    }

    @Override
    public final void onConfirmed() {
        ProductDetailsFragment productDetailsFragment = fragment;
        AccountManager accountManager = validator;
        String str = postcode;
        Products products = product;
        String str2 = ProductDetailsFragment.TAG;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog is confirmed.
        if (accountManager.validate(productDetailsFragment.requireActivity(), str)) {
            productDetailsFragment.saveProduct(products);
        }
    }
}
