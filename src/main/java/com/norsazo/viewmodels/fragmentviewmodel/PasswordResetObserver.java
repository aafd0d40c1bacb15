/*
 * Single observer for a password reset request: any successful response, whatever it contains,
 * counts as sent, and any error is passed to the listener unchanged. Because it is disposable, the
 * subscriber's owner can cancel it.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.google.gson.JsonObject;
import com.norsazo.views.fragments.login.LoginRequestListener;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Observes a password reset request and hands the outcome to the listener.
 */
public class PasswordResetObserver extends DisposableSingleObserver<JsonObject> {
    public final LoginRequestListener listener;

    public PasswordResetObserver(LoginRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JsonObject result) {
        listener.onRequestSent();
    }

    @Override
    public void onError(Throwable e) {
        listener.onRequestFailed(e);
    }
}
