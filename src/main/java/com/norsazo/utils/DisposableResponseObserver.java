package com.norsazo.utils;

/**
 * Disposable single observer that hands a request's result to an ApiHelper.ApiCallback (space
 * creation, favourites sync). Disposing it drops the result.
 */
public final class DisposableResponseObserver<T> extends io.reactivex.observers.b_2<T> {
    public final ApiHelper.ApiCallback<T> callback;

    public DisposableResponseObserver(ApiHelper.ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void a(T value) {
        callback.onSuccess(value);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
