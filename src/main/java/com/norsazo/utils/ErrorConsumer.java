/*
 * Reports any RxJava error to the stored request callback by calling onFailure. The throwable is
 * discarded, and every kind takes that same path.
 */
package com.norsazo.utils;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final ApiHelper.RequestCallback callback;

    public ErrorConsumer(ApiHelper.RequestCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        switch (this.kind) {
            default:
                this.callback.onFailure();
                return;
        }
    }
}
