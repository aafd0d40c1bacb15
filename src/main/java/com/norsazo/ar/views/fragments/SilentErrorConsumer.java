/*
 * Error handler for lookups whose failure should show nothing; the kind is stored only, and every
 * error ends the stream without output.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of lookups whose failure shows nothing (kinds 8, 9): the error is dropped, so
 * the stream ends quietly (as StreamErrorConsumer kind 6).
 */
public final class SilentErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public SilentErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.getMessage();
    }
}
