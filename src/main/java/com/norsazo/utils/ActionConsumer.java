/*
 * Packs ten unrelated reactive callbacks into one RxJava Consumer. The constructor stores a target
 * and an integer kind, and accept switches on kind. Each branch casts target to the type it
 * expects, and most branches also cast the emitted value. The branches cover feedback-form
 * preloading, cart updates rebroadcast on the shared ReactiveBus, product deep links, menu
 * visibility, idea chips, colour selection for two screens, a location filter and showing progress
 * bars. Nothing checks that target and value fit the kind, so a mismatch fails with
 * ClassCastException when a value arrives, not when the consumer is built.
 */
package com.norsazo.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import com.norsazo.de.dulux.R;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.shoppingcart.ShippingMethodFragment;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.lorrovia.sdk.ubform.Lorrovia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.ui.helpers.RgbColors;

import io.reactivex.functions.Consumer;

/**
 * Shared consumer whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionConsumer implements Consumer<Object> {
    /**
     * Picks the branch run by accept. It is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int kind;
    /**
     * The object the branch acts on. Its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The type of value depends on kind. Any kind outside 0 to 8 falls to the default branch, which
     * treats the target as a PaymentFragment.
     */
    @Override
    public final void accept(Object value) {
        // Declared for the whole method but filled only in kind 0.
        ArrayList formIds;
        switch (this.kind) {
            case 0:
                LorroviaUtils lorroviaUtils = (LorroviaUtils) this.target;
                List feedbackList = (List) value;
                // A null or empty list returns at once and never touches lorrovia.
                if (feedbackList != null && feedbackList.size() > 0) {
                    formIds = new ArrayList();
                    Iterator it = feedbackList.iterator();
                    while (it.hasNext()) {
                        // One ID is added per feedback, in list order, with duplicates kept. A
                        // null element would throw NullPointerException here.
                        formIds.add(((Feedback) it.next()).getPassiveFormId());
                    }
                    // If lorrovia is not set yet, the collected form IDs are dropped without
                    // preloading.
                    Lorrovia lorrovia = lorroviaUtils.lorrovia;
                    if (lorrovia != null) {
                        lorrovia.preloadFeedbackForms(formIds);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CartViewModel cartViewModel = (CartViewModel) this.target;
                ShoppingCart shoppingCart = (ShoppingCart) value;
                // The view model is updated before the cart is published on cartEvents, so bus
                // subscribers run after updateCart has returned.
                cartViewModel.updateCart(shoppingCart);
                ReactiveBus.getInstance().cartEvents.onNext(shoppingCart);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Products products = (Products) value;
                String productId = products.getProductId();
                // Without a product ID the deep link cannot open details. Instead it selects
                // navigation item 1, opens section 3 with no arguments and shows the deep-link
                // error text.
                if (productId != null) {
                    Bundle bundle = new Bundle();
                    // ProductDetailsFragment.newInstance receives the product ID under the key
                    // "product_key".
                    bundle.putString("product_key", productId);
                    mainActivity.replaceFragment(ProductDetailsFragment.newInstance(bundle));
                } else {
                    mainActivity.selectNavigationItem(1);
                    mainActivity.openSection(3, null);
                    mainActivity.showErrorMessage(MarketTexts.getText(mainActivity, "errormessages_deeplink_product"));
                }
                return;
            case 3:
                MyIdeasFragment myIdeasFragment = (MyIdeasFragment) this.target;
                List ideas = (List) value;
                // Nothing happens for a null or empty list, or when the fragment has no activity.
                // The host is assumed to be a MainActivity.
                if (!StringUtils.isNullOrEmpty(ideas) && myIdeasFragment.getActivity() != null) {
                    MainActivity hostActivity = (MainActivity) myIdeasFragment.getActivity();
                    Menu menu = hostActivity.optionsMenu;
                    if (menu != null) {
                        // The home-video item's visibility follows the stored preference. An empty
                        // list leaves the item as it was.
                        menu.findItem(R.id.action_home_video).setVisible(new AppPreferences(hostActivity).shouldShowHomeVideo());
                    }
                }
                return;
            case 4:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                List<String> chipTexts = (List) value;
                // Chips are appended to chipGroup in list order and existing chips are kept, so a
                // second emission adds a second set.
                if (chipTexts != null) {
                    Iterator it = chipTexts.iterator();
                    while (it.hasNext()) {
                        Chip chip = new Chip(newIdeaFragment.getActivity(), null);
                        ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(newIdeaFragment.getActivity(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
                        chip.setChipDrawable(chipDrawable);
                        chip.setText((String) it.next());
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 10sp and long text
                        // ends in an ellipsis.
                        chip.setTextSize(2, 10.0f);
                        chip.setEllipsize(TextUtils.TruncateAt.END);
                        newIdeaFragment.chipGroup.addView(chip);
                    }
                    return;
                }
                return;
            case 5:
                PaintEstimateFragment paintEstimateFragment = (PaintEstimateFragment) this.target;
                Color color = (Color) value;
                // All five selection fields are set before loadColorData runs. The RGB value is
                // converted to a colour int by RgbColors.toColorInt.
                paintEstimateFragment.selectedColor = color;
                paintEstimateFragment.selectedColorName = color.getCollectionName();
                paintEstimateFragment.selectedColorUid = color.getUid();
                paintEstimateFragment.colorRgbHexCode = RgbColors.toColorInt(color.getRgb());
                paintEstimateFragment.selectedColorId = color.getColorId();
                paintEstimateFragment.loadColorData();
                return;
            case 6:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                Color chosenColor = (Color) value;
                // colorInt is stored first because the background and the tint below both read it.
                productDetailsFragment.colorInt = RgbColors.toColorInt(chosenColor.getRgb());
                productDetailsFragment.colorUid = chosenColor.getUid();
                // 0 is View.VISIBLE.
                productDetailsFragment.binding.selectedColorView.setVisibility(0);
                productDetailsFragment.binding.selectedColorLabel.setText(chosenColor.getPrimaryLabel());
                productDetailsFragment.binding.selectedColorView.setBackgroundColor(productDetailsFragment.colorInt);
                productDetailsFragment.binding.colorHintText.setText(MarketTexts.getText(productDetailsFragment.getContext(), "productDetail_OneColourAscProduct"));
                productDetailsFragment.applyColorTint(productDetailsFragment.colorInt);
                productDetailsFragment.refreshViews();
                return;
            case 7:
                ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
                List<String> locations = (List) value;
                // Modifies the emitted list in place and removes only the first "both". For
                // example, ["indoor", "both"] is passed on as ["indoor"].
                locations.remove("both");
                productFilterFragment.applyFilterParams("location", locations);
                return;
            case 8:
                ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) this.target;
                // The emitted value is ignored, and 0 makes the progress bar visible.
                shippingMethodFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                paymentFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
        }
    }
}
