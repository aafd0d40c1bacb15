/*
 * Callbacks of the checkout login prompt, holding everything the two answers need. Confirming
 * hands over to MainActivity's login screen with the "checkout" origin. Dismissing continues as a
 * guest through ShoppingCartFragment.proceedToCheckout with the captured cart, or shows
 * networkError when there is no connection.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.views.activities.MainActivity;

/**
 * The login prompt shown at checkout to a signed-out user. Signing in opens the login screen;
 * closing the prompt checks out as a guest, when online.
 */
public final class LoginPromptListener implements ConsentStateUtils.DialogListener {
    public final ShoppingCartFragment fragment;
    public final AccountManager accountManager;
    public final String networkError;
    public final String cookieDescription;
    /**
     * The cart as it was when the prompt opened; a guest checkout takes its number and token from
     * this object, not from the fragment's current cart field.
     */
    public final ShoppingCart cart;

    public LoginPromptListener(ShoppingCartFragment fragment, AccountManager accountManager, String networkError,
                               String cookieDescription, ShoppingCart cart) {
        this.fragment = fragment;
        this.accountManager = accountManager;
        this.networkError = networkError;
        this.cookieDescription = cookieDescription;
        this.cart = cart;
    }

    @Override
    public void onConfirmed() {
        ((MainActivity) fragment.getActivity()).openLogin("checkout");
    }

    @Override
    public void onDialogDismissed() {
        // requireContext throws if the fragment is no longer attached when the prompt closes.
        if (ConsentStateUtils.isOnline(fragment.requireContext())) {
            fragment.proceedToCheckout(cart);
        } else {
            ConsentStateUtils.showMessage(fragment.requireContext(), networkError, null);
        }
    }
}
