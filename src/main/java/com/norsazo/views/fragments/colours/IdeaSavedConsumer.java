/*
 * Tells the product detail screen that the save finished. It passes the idea's name, the colour
 * uid the fragment holds at that moment, and true; the emitted row id is not read.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import io.reactivex.functions.Consumer;

/**
 * Result of saving a product (with its selected colour, if any) into an idea from the product
 * detail screen: the saved message names the idea.
 */
public final class IdeaSavedConsumer implements Consumer<Object> {

    public final ProductDetailsFragment fragment;
    public final MyIdeaName idea;
    public final int kind;

    public IdeaSavedConsumer(ProductDetailsFragment fragment, MyIdeaName idea, int kind) {
        this.fragment = fragment;
        this.idea = idea;
        this.kind = kind;
    }

    @Override
    public void accept(Object savedRowId) {
        // colorUid is read when the save completes, not when the consumer was built, so a colour
        // picked in between is the one reported.
        fragment.onProductSaved(idea.getIdeaName(), fragment.colorUid, true);
    }
}
