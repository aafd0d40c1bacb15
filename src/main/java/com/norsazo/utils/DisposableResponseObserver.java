/*
 * Hands the Single's success value or error to the wrapped callback unchanged, exactly one of them
 * per subscription; a null callback makes either call throw NullPointerException.
 */
package com.norsazo.utils;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Disposable single observer that hands a request's result to an ApiHelper.ApiCallback (space
 * creation, favourites sync). Disposing it drops the result.
 */
public final class DisposableResponseObserver<T> extends DisposableSingleObserver<T> {
    public final ApiHelper.ApiCallback<T> callback;

    public DisposableResponseObserver(ApiHelper.ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T value) {
        callback.onSuccess(value);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
