package com.adyen.checkout.bcmc;

import android.widget.CompoundButton;

import com.norsazo.views.fragments.shoppingcart.PaymentFragment;

/**
 * App code (the package is where R8 placed it; not Adyen's). Kind 1: the terms checkbox of
 * PaymentFragment; the order can be confirmed only with the terms accepted.
 */
public final class i_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((PaymentFragment) target).binding.confirmButton.setEnabled(checked);
    }
}
