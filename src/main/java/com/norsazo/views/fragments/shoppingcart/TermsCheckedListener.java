/*
 * Keeps PaymentFragment's confirm button enabled exactly while the terms box is checked, by
 * copying each checked change onto the button.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.widget.CompoundButton;

/**
 * Kind 1: the terms checkbox of PaymentFragment; the order can be confirmed only with the terms
 * accepted.
 */
public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Typed as Object and cast to PaymentFragment on every change, so any other target throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public TermsCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((PaymentFragment) target).binding.confirmButton.setEnabled(checked);
    }
}
