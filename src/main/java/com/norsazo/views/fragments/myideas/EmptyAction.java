/*
 * Rx Action whose run does nothing, for slots that require a callback.
 */
package com.norsazo.views.fragments.myideas;

public final class EmptyAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
    }
}
