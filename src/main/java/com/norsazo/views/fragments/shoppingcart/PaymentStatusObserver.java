/*
 * Handles the result of assigning the cart to the signed-in user. Success, whatever its value,
 * moves on to fetchConfirmation; failure shows the fragment's questionnaireError text without
 * confirming the order.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.utils.ConsentStateUtils;
import io.reactivex.observers.DisposableSingleObserver;

public final class PaymentStatusObserver extends DisposableSingleObserver<Object> {

    public final PaymentFragment fragment;

    public PaymentStatusObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object result) {
        fragment.fetchConfirmation();
    }

    @Override public void onError(Throwable e) {
        ConsentStateUtils.showError(fragment.requireContext(), fragment.questionnaireError, false);
    }
}
