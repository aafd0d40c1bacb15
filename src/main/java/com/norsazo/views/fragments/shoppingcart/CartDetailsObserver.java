/*
 * Fills the payment screen's order summary from one cart result: totals, item count, shipping and
 * billing addresses, and the first shipment's selected rate. It then reveals the summary layout. A
 * failed load swaps the content for the retry view through showFailedError. The confirm button is
 * rewired only when the cart state is confirm.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.text.TextUtils;
import android.view.View;

import com.norsazo.model.shoppingcart.cartdetails.CartAddress;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.MarketTexts;
import io.reactivex.observers.DisposableSingleObserver;

public final class CartDetailsObserver extends DisposableSingleObserver {
    public final PaymentFragment fragment;


    public CartDetailsObserver(PaymentFragment fragment) {
        this.fragment = fragment;

    }

    @Override public void onSuccess(Object result) {
        ShoppingCart shoppingCart = (ShoppingCart) result;
        // Case is ignored, so "Confirm" matches too. In any other state the button keeps the
        // listener and text it already had.
        if (shoppingCart.getState().equalsIgnoreCase("confirm")) {
            fragment.binding.confirmButton.setOnClickListener(view -> fragment.submitPayment());
            fragment.binding.confirmButton.setText(MarketTexts.getText(fragment.getContext(), "ecommerce_confirm_orderbutton"));
        }

        fragment.binding.totalText.setText(shoppingCart.getDisplayTotal());
        // This is the count plus a localized label: a cart with 3 line items shows "3 " followed
        // by the text for ecommerce_item_title.
        fragment.binding.itemCountText.setText(shoppingCart.getLineItems().size() + " " + MarketTexts.getText(fragment.getContext(), "ecommerce_item_title"));

        CartAddress shipAddress = shoppingCart.getShipAddress();
        fragment.binding.shippingAddress1Text.setText(shipAddress.getAddress1());
        // TextUtils.isEmpty is true for null or "", so a missing second line hides its view
        // instead of showing a blank row.
        if (TextUtils.isEmpty(shoppingCart.getShipAddress().getAddress2())) {
            fragment.binding.shippingAddress2Text.setVisibility(View.GONE);
        } else {
            fragment.binding.shippingAddress2Text.setText(shipAddress.getAddress2());
        }
        fragment.binding.shippingCityText.setText(shipAddress.getCity());
        fragment.binding.shippingNameText.setText(shipAddress.getFull_name());
        fragment.binding.shippingPhoneText.setText(shipAddress.getPhone());
        fragment.binding.shippingZipcodeText.setText(shipAddress.getZipcode());
        fragment.binding.shippingEmailText.setText(shoppingCart.getEmail());

        CartAddress billAddress = shoppingCart.getBillingAddress();


        // With no billing address, the billing fields keep whatever they held before.
        if (billAddress != null) {
            fragment.binding.billingAddress1Text.setText(billAddress.getAddress1());
            if (TextUtils.isEmpty(billAddress.getAddress2())) {
                fragment.binding.billingAddress2Text.setVisibility(View.GONE);
            } else {
                fragment.binding.billingAddress2Text.setText(billAddress.getAddress2());
            }
            fragment.binding.billingCityText.setText(billAddress.getCity());
            fragment.binding.billingNameText.setText(billAddress.getFull_name());
            fragment.binding.billingPhoneText.setText(billAddress.getPhone());
            fragment.binding.billingZipcodeText.setText(billAddress.getZipcode());
            fragment.binding.billingEmailText.setText(shoppingCart.getEmail());
        }

        // The same-address note replaces the billing block only when CartAddress.equals reports
        // both addresses equal; otherwise the billing block is shown and the note hidden.
        if (shipAddress != null && shipAddress.equals(billAddress)) {
            fragment.binding.sameAddressText.setVisibility(View.VISIBLE);
            fragment.binding.billingAddressLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.sameAddressText.setVisibility(View.GONE);
            fragment.binding.billingAddressLayout.setVisibility(View.VISIBLE);
        }

        fragment.binding.summaryLayout.setVisibility(View.VISIBLE);

        // Only the first shipment's selected rate is displayed. With no shipments, the method and
        // cost texts are left untouched.
        if (shoppingCart.getShipments() != null && shoppingCart.getShipments().size() > 0) {
            fragment.binding.shippingMethodText.setText(shoppingCart.getShipments().get(0).getSelectedShippingRate().getName());
            fragment.binding.shippingCostText.setText(shoppingCart.getShipments().get(0).getSelectedShippingRate().getDisplayCost());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Passing true shows the retry layout and hides the content.
        fragment.showFailedError(true);
    }
}
