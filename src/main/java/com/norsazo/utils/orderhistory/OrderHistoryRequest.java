/*
 * Wraps one getOrderHistory call and reports its progress to the listener. Subscribing starts the
 * loader, success hides it and passes the history on, and an error calls onLoadError. The Single's
 * value and error still reach the subscriber unchanged.
 */
package com.norsazo.utils.orderhistory;

import android.os.Handler;
import android.os.Looper;

import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.network.CommerceApi;

import io.reactivex.Single;

/**
 * One order history page request; its listener hears the start (on subscription), the loaded
 * history and failures, on the main thread.
 */
public class OrderHistoryRequest {

    public final CommerceApi api;
    public final String token;
    public final int page;
    public final int pageSize;
    public final OrderHistoryDataSource.Listener listener;

    /**
     * Listener calls are posted here because the request is subscribed on an io thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OrderHistoryRequest(CommerceApi api, String token, int page, int pageSize, OrderHistoryDataSource.Listener listener) {
        this.api = api;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    public Single<OrderHistory> load() {
        return api.getOrderHistory(token, page, pageSize)
                .doOnSubscribe(disposable -> post(listener::onLoadingStarted))
                .doOnSuccess(history -> post(() -> {
                    listener.hideLoader();
                    listener.onHistoryLoaded(history);
                }))
                .doOnError(throwable -> post(listener::onLoadError));
    }

    private void post(Runnable runnable) {
        // A null listener turns every callback into a no-op while the request still runs.
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
