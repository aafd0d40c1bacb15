/*
 * Handles ApiHelper's favourites sync response. Success and error take the same path: the progress
 * dialog is dismissed and the ideas are fetched through ApiHelper, with the result handed to a
 * SyncIdeasCallback. The fetch's subscription is added to the shared CompositeDisposable, so its
 * owner can cancel it.
 */
package com.norsazo.utils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaSyncCallback;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answer of the favourites sync started from My Ideas: the progress dialog closes and the local
 * ideas are loaded into the fragment, after a failed sync too (the ideas on the device stay).
 */
public final class SyncResultHandler implements ApiHelper.ApiCallback<JsonObject> {
    public final ApiHelper apiHelper;
    public final Activity activity;
    public final IdeaSyncCallback syncCallback;
    public final CompositeDisposable disposables;

    public SyncResultHandler(ApiHelper apiHelper, Activity activity, IdeaSyncCallback syncCallback,
                             CompositeDisposable disposables) {
        this.apiHelper = apiHelper;
        this.activity = activity;
        this.syncCallback = syncCallback;
        this.disposables = disposables;
    }

    @Override
    public void onSuccess(JsonObject response) {
        apiHelper.progressDialog.dismiss();
        disposables.add(apiHelper.getIdeas(new SyncIdeasCallback(syncCallback)));
    }

    @Override
    public void onError(Throwable throwable) {
        // Neither the response nor the throwable is inspected, and this handler shows no error to
        // the user.
        apiHelper.progressDialog.dismiss();
        disposables.add(apiHelper.getIdeas(new SyncIdeasCallback(syncCallback)));
    }
}
