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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Shared consumer whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second. The target must have the type
     * that the chosen branch casts it to, or the first event throws ClassCastException.
     */
    public ActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The type of obj depends on kind. Any kind outside 0 to 8 falls to the default branch, which
     * treats the target as a PaymentFragment.
     */
    @Override
    public final void accept(Object obj) {
        int i2 = this.kind;
        ArrayList arrayList;
        switch (i2) {
            case 0:
                LorroviaUtils lorroviaUtils = (LorroviaUtils) this.target;
                List list = (List) obj;
                // A null or empty list does nothing, so no forms are preloaded.
                if (list != null && list.size() > 0) {
                    arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((Feedback) it.next()).getPassiveFormId());
                    }
                    // If lorrovia is not set yet, the collected form IDs are dropped without
                    // preloading.
                    Lorrovia lorrovia = lorroviaUtils.lorrovia;
                    if (lorrovia != null) {
                        lorrovia.preloadFeedbackForms(arrayList);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CartViewModel cartViewModel = (CartViewModel) this.target;
                ShoppingCart shoppingCart = (ShoppingCart) obj;
                // The view model is updated before the cart is published on ReactiveBus. Keep this
                // order if bus subscribers read the cart back from the view model.
                cartViewModel.updateCart(shoppingCart);
                ReactiveBus.getInstance().cartEvents.onNext(shoppingCart);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Products products = (Products) obj;
                String productId = products.getProductId();
                // With no product ID, the app falls back to navigation item 1 and section 3, then
                // shows the deep-link product error.
                if (productId != null) {
                    Bundle bundle = new Bundle();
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
                List list2 = (List) obj;
                // This runs only for a non-empty list while the fragment is still attached,
                // because getActivity() is null after detach. The host must be a MainActivity.
                if (!StringUtils.isNullOrEmpty(list2) && myIdeasFragment.getActivity() != null) {
                    MainActivity mainActivity2 = (MainActivity) myIdeasFragment.getActivity();
                    Menu menu = mainActivity2.optionsMenu;
                    // optionsMenu is null until the options menu has been created. findItem must
                    // find action_home_video in it.
                    if (menu != null) {
                        menu.findItem(R.id.action_home_video).setVisible(new AppPreferences(mainActivity2).shouldShowHomeVideo());
                    }
                }
                return;
            case 4:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) this.target;
                List<String> list3 = (List) obj;
                // A null list adds nothing. Chips already in the group are kept, so every emission
                // appends one new chip per string.
                if (list3 != null) {
                    Iterator it2 = list3.iterator();
                    while (it2.hasNext()) {
                        Chip chip = new Chip(newIdeaFragment.getActivity(), null);
                        ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(newIdeaFragment.getActivity(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
                        chip.setChipDrawable(chipDrawable);
                        chip.setText((String) it2.next());
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10sp.
                        chip.setTextSize(2, 10.0f);
                        chip.setEllipsize(TextUtils.TruncateAt.END);
                        newIdeaFragment.chipGroup.addView(chip);
                    }
                    return;
                }
                return;
            case 5:
                PaintEstimateFragment paintEstimateFragment = (PaintEstimateFragment) this.target;
                Color color = (Color) obj;
                // All selection fields are set before loadColorData(), so it sees the new colour.
                // The colour's collection name, not its label, becomes selectedColorName.
                paintEstimateFragment.selectedColor = color;
                paintEstimateFragment.selectedColorName = color.getCollectionName();
                paintEstimateFragment.selectedColorUid = color.getUid();
                paintEstimateFragment.colorRgbHexCode = RgbColors.toColorInt(color.getRgb());
                paintEstimateFragment.selectedColorId = color.getColorId();
                paintEstimateFragment.loadColorData();
                return;
            case 6:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                Color color2 = (Color) obj;
                productDetailsFragment.colorInt = RgbColors.toColorInt(color2.getRgb());
                productDetailsFragment.colorUid = color2.getUid();
                // 0 is View.VISIBLE.
                productDetailsFragment.binding.selectedColorView.setVisibility(0);
                productDetailsFragment.binding.selectedColorLabel.setText(color2.getPrimaryLabel());
                productDetailsFragment.binding.selectedColorView.setBackgroundColor(productDetailsFragment.colorInt);
                productDetailsFragment.binding.colorHintText.setText(MarketTexts.getText(productDetailsFragment.getContext(), "productDetail_OneColourAscProduct"));
                // colorInt is assigned above, before it is used for the tint and the background.
                productDetailsFragment.applyColorTint(productDetailsFragment.colorInt);
                productDetailsFragment.refreshViews();
                return;
            case 7:
                ProductFilterFragment productFilterFragment = (ProductFilterFragment) this.target;
                List<String> list4 = (List) obj;
                // This changes the emitted list itself, so the list must be mutable. Only the
                // first "both" entry is removed before the list is applied as the location filter.
                list4.remove("both");
                productFilterFragment.applyFilterParams("location", list4);
                return;
            case 8:
                ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) this.target;
                Disposable disposable = (Disposable) obj;
                // This receives the Disposable at subscription time and only shows the progress
                // bar. The default branch does the same for PaymentFragment.
                shippingMethodFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                Disposable disposable2 = (Disposable) obj;
                paymentFragment.binding.progressLayout.progressBar.setVisibility(0);
                return;
        }
    }
}
