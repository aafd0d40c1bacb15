/*
 * Single observer that ignores the response content: any success is reported as signed in, and any
 * error is handed over unchanged. viewModel is stored but not used by these two methods.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.google.gson.JsonObject;
import com.norsazo.views.fragments.login.SignInCallback;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Observes a sign-in request (the repository has kept the session) and tells the sign-in screen.
 */
public class SignInObserver extends DisposableSingleObserver<JsonObject> {
    public final LoginViewModel viewModel;
    public final SignInCallback callback;

    public SignInObserver(LoginViewModel viewModel, SignInCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JsonObject account) {
        callback.onSignedIn();
    }

    @Override
    public void onError(Throwable e) {
        callback.onSignInFailed(e);
    }
}
