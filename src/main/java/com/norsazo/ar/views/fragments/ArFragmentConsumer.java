/*
 * RxJava consumer that hands each emitted value to one of two static ArFragment callbacks chosen
 * by kind. The target's type follows the kind: kind 0 pairs a fragment with a colour List, and any
 * other kind pairs a String with a Long.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ArFragmentConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ArFragmentConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                ArFragment.onSavedColoursLoaded((ArFragment) target, (List) argument);
                return;
            default:
                ArFragment.onIdeaIdReceived((String) target, (Long) argument);
                return;
        }
    }
}
