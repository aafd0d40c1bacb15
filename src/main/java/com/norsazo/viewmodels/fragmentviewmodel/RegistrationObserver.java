/*
 * Turns a registration response into the callback's registered or failed event; the view model is
 * stored but not read by these methods.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.google.gson.JsonObject;
import com.norsazo.utils.AccountManager;
import com.norsazo.views.fragments.login.LoginCompletionCallback;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Observes a registration request (the repository has kept the new session) and tells callback.
 */
public class RegistrationObserver extends DisposableSingleObserver<JsonObject> implements AccountManager.Listener {
    public final LoginViewModel viewModel;
    public final LoginCompletionCallback callback;

    public RegistrationObserver(LoginViewModel viewModel, LoginCompletionCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JsonObject account) {
        // A missing or JSON-null userId is passed as null; any other value is read with
        // getAsString, so a numeric id becomes its decimal text.
        callback.onRegistered(account.has("userId") && !account.get("userId").isJsonNull()
                ? account.get("userId").getAsString() : null);
    }

    @Override
    public void onError(Throwable e) {
        callback.onRegistrationFailed(e);
    }
}
