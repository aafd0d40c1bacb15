/*
 * Turns the answer of the payment request into the call PaymentFragment gets from a payment
 * screen. On success the response is serialized to JSON with Gson and passed to onActivityResult
 * with RESULT_OK. On error the fragment's retry view is switched on.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.norsazo.model.shoppingcart.cart.PaymentResponse;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Answer of the payment request (confirmOrder): the payment's result code and merchant
 * reference. It is handed to PaymentFragment the way a payment screen returns it, as the JSON
 * "payment_result" extra; a failed request shows the retry view.
 */
public final class ConfirmObserver extends DisposableSingleObserver<Object> {
    public final PaymentFragment fragment;

    public ConfirmObserver(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        Intent result = new Intent().putExtra("payment_result", new Gson().toJson((PaymentResponse) response));
        // Request code 0 and RESULT_OK are passed, so PaymentFragment reads the "payment_result"
        // extra as it would from a returned activity.
        fragment.onActivityResult(0, Activity.RESULT_OK, result);
    }

    @Override
    public void onError(Throwable e) {
        fragment.showFailedError(true);
    }
}
