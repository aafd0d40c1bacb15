/*
 * Order summary sheet whose title can be set per instance; a title given to the constructor wins,
 * otherwise the summary's default text is used.
 */
package com.norsazo.views.fragments.shoppingcart;

/**
 * The order summary sheet under a title of its own (the delivery title on the payment step).
 */
public class DeliverySheetFragment extends OrderSummaryDialog {
    public String title;

    public DeliverySheetFragment() {
    }

    public DeliverySheetFragment(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        // A null title, as after the no-argument constructor, falls back to the cart title text of
        // OrderSummaryDialog.
        return title != null ? title : super.getTitle();
    }
}
