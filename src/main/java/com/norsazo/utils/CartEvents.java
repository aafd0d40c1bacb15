/*
 * Broadcasts cart changes over one static PublishSubject; subscribers get only the changes posted
 * after they subscribe, with no replay.
 */
package com.norsazo.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Tells the cart badge and cart screens that the cart's content changed.
 */
public final class CartEvents {
    private static final PublishSubject<Object> CHANGES = PublishSubject.create();

    private CartEvents() {
    }

    public static void notifyCartChanged() {
        // Only the emission matters; the value is always Boolean.TRUE.
        CHANGES.onNext(Boolean.TRUE);
    }

    /** One item per change of the cart. */
    public static Observable<Object> changes() {
        return CHANGES;
    }
}
