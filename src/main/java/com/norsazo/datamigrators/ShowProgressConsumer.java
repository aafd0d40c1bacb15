/*
 * Consumer placed in a reactive chain; it ignores the object it receives and calls showProgress on
 * the fragment held in target.
 */
package com.norsazo.datamigrators;

import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * Start of a cart request (doOnSubscribe, the Disposable is not used). Kind 9: a request of
 * ShoppingCartFragment; its progress view shows.
 */
public final class ShowProgressConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Object target;
    public final int kind;

    public ShowProgressConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The cast does not look at kind, so target must be a ShoppingCartFragment for every instance.
     */
    @Override
    public void accept(Object disposable) {
        ((ShoppingCartFragment) target).showProgress();
    }
}
