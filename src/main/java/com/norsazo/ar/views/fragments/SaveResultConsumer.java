/*
 * Handles the answer to one step of saving the product screen's product. Kind 3 either reports the
 * product as already in the idea or starts a save. That save goes through a server space asset
 * when the idea has a space and spaces are on, and straight into the idea otherwise. Every other
 * kind closes the save into the screen's own idea. All state read or written lives on the
 * fragment.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import io.reactivex.functions.Consumer;

/**
 * Results of saving the product screen's product into an idea. Kind 3 receives the duplicate
 * check of the chosen idea (true when the product, in the chosen colour, is already there) and
 * then reports it or saves; kind 4 receives the result of the save into the screen's own idea.
 */
public final class SaveResultConsumer implements Consumer<Object> {
    public final int kind;
    public final ProductDetailsFragment fragment;
    public final Object item;

    public SaveResultConsumer(int kind, ProductDetailsFragment fragment, Object item) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 3:
                // item must be the chosen MyIdeaName for kind 3; requireContext below also needs
                // the fragment to be attached.
                MyIdeaName idea = (MyIdeaName) item;
                com.norsazo.utils.ApiHelper apiHelper = com.norsazo.utils.ApiHelper.getInstance(fragment.requireContext());
                // Boolean.TRUE.equals treats null or any non-Boolean answer as "not there yet", so
                // such a value falls through to a save rather than throwing.
                if (Boolean.TRUE.equals(result)) {
                    fragment.onProductSaved(idea.getIdeaName(), fragment.colorUid, false);
                } else if (idea.getSpaceId() != null && !idea.getSpaceId().isEmpty() && apiHelper.isSpaceEnabled()) {
                    // An idea of a server space gets the product as an asset there first; the
                    // asset's answer (AssetResponseCallback, request 501) saves it into the idea.
                    fragment.pendingSpaceId = idea.getSpaceId();
                    // The request's disposable joins the fragment's composite, so clearing that
                    // composite also cancels a pending asset call.
                    fragment.compositeDisposable.add(apiHelper.addProductAsset(idea.getSpaceId(), fragment.productKey,
                            fragment.product.getName(), new com.norsazo.views.fragments.products.AssetResponseCallback(fragment, idea.getSpaceId())));
                } else {
                    // Direct save when the space id is null or empty, or when spaces are switched
                    // off.
                    fragment.saveToIdea(idea);
                }
                return;
            // Every kind other than 3 lands here and ignores the result; note the flag passed is
            // true, unlike the duplicate report above.
            default:
                fragment.onProductSaved(fragment.ideaName, fragment.colorUid, true);
        }
    }
}
