/*
 * Performs one of two actions for ProductDetailsFragment, fixed by the mode given at construction.
 * Mode 0 ignores the value and just shows the loading view. Any other mode expects a list of ideas
 * and shows a bottom sheet listing them, with the fragment as the sheet's listener. The new sheet
 * replaces any earlier one in the fragment's ideaPickerSheet field and is registered with the
 * dialog registry right after it is shown.
 */
package com.norsazo.views.fragments.products;


import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.MyIdeaNameBottomSheet;

import io.reactivex.functions.Consumer;

import java.util.List;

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
                // The loading view appears as soon as the subscription starts.
                owner.binding.contentLayoutBinding.loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                List ideas = (List) value;
                MyIdeaNameBottomSheet myIdeaNameBottomSheet = new MyIdeaNameBottomSheet();
                owner.ideaPickerSheet = myIdeaNameBottomSheet;
                FragmentManager fragmentManager = owner.getFragmentManager();
                myIdeaNameBottomSheet.ideas = ideas;
                myIdeaNameBottomSheet.listener = owner;
                myIdeaNameBottomSheet.show(fragmentManager, "BottomSheet");
                DialogRegistry.getInstance().registerDialogFragment(owner.ideaPickerSheet);
                return;
        }
    }
}
