package com.norsazo.views.fragments.products;

import androidx.fragment.app.FragmentManager;

import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.MyIdeaNameBottomSheet;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One consumer class serves two subscriptions of the product details screen. The int given at
 * construction picks the branch, so each caller must pair its mode with the matching item type.
 */
public final class ProductsConsumer implements Consumer {
    public final int mode;
    public final ProductDetailsFragment owner;

    public ProductsConsumer(ProductDetailsFragment productDetailsFragment, int mode) {
        this.mode = mode;
        owner = productDetailsFragment;
    }

    @Override
    public final void accept(Object value) {
        // Mode 0 reacts to the subscription; any other mode opens the idea picker sheet
        switch (mode) {
            case 0:
                ProductDetailsFragment productDetailsFragment = owner;
                // Visibility 0 is View.VISIBLE, so the loading view appears as soon as the
                // subscription starts.
                productDetailsFragment.binding.contentLayoutBinding.loadingView.setVisibility(0);
                return;
            default:
                ProductDetailsFragment productDetailsFragment2 = owner;
                List ideas = (List) value;
                MyIdeaNameBottomSheet myIdeaNameBottomSheet = new MyIdeaNameBottomSheet();
                productDetailsFragment2.dialogFragment = myIdeaNameBottomSheet;
                FragmentManager fragmentManager = productDetailsFragment2.getFragmentManager();
                // The ideas list and the fragment as listener are set on the sheet before show is
                // called.
                myIdeaNameBottomSheet.ideas = ideas;
                myIdeaNameBottomSheet.listener = productDetailsFragment2;
                myIdeaNameBottomSheet.show(fragmentManager, "BottomSheet");
                DialogRegistry.getInstance().registerDialogFragment(productDetailsFragment2.dialogFragment);
                return;
        }
    }
}
