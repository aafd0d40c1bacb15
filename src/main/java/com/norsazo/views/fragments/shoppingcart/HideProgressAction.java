/*
 * RxJava Action that ShoppingCartFragment.request attaches with doFinally, so the progress view
 * hides after success, after error and after disposal alike.
 */
package com.norsazo.views.fragments.shoppingcart;

/**
 * End of a cart request of ShoppingCartFragment (doFinally): its progress view hides. Both
 * callers pass kind 2.
 */
public final class HideProgressAction implements io.reactivex.functions.Action {
    public final ShoppingCartFragment fragment;
    public final int kind;

    public HideProgressAction(ShoppingCartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.hideProgress();
    }
}
