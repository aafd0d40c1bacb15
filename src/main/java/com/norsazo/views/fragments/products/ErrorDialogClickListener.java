/*
 * Hides the fragment's shared errorView when tapped, whatever error it was showing.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

/**
 * OK button of the product screen's cart error: closes the error view.
 */
public final class ErrorDialogClickListener implements View.OnClickListener {
    public final ProductDetailsFragment fragment;
    public final int kind;

    public ErrorDialogClickListener(ProductDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.errorView.hide();
    }
}
