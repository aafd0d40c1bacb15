/*
 * Pure pass-through: each result or error goes to the wrapped callback unchanged, on the thread it
 * arrived on, and the wrapper keeps no state of its own.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.ApiHelper;

/**
 * Hands a space request's result on to the screen's callback.
 */
public final class SpaceResponseHandler implements ApiHelper.ApiCallback<SpaceResponse> {

    public final ApiHelper.ApiCallback<SpaceResponse> callback;

    public SpaceResponseHandler(ApiHelper.ApiCallback<SpaceResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(SpaceResponse response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
