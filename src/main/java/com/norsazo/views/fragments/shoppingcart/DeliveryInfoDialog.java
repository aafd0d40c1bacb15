/*
 * Has no behaviour of its own: both constructors pass straight to DeliverySheetFragment, so its
 * title rule applies unchanged.
 */
package com.norsazo.views.fragments.shoppingcart;

/**
 * The delivery sheet under the name ClickDispatcher 18 uses (same as DeliverySheetFragment).
 */
public class DeliveryInfoDialog extends DeliverySheetFragment {
    public DeliveryInfoDialog() {
    }

    public DeliveryInfoDialog(String title) {
        super(title);
    }
}
