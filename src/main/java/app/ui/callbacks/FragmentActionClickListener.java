/*
 * Runs one screen action per tap: a switch on action casts target, acts on that screen's views,
 * view model, dialogs or fragment manager, then returns. Many branches close a dialog and then
 * take it out of DialogRegistry, and two report to another fragment through onActivityResult.
 * Several branches mirror kinds of ButtonClickDispatcher, such as case 11 beside its kind 15 and
 * case 8 beside its kind 13.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsazo.databinding.FragmentProductCompareBinding;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.framework.base.BaseDialogFragment;
import com.norsazo.adapters.CompareListAdapter;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.analytics.AnalyticsEvents;
import com.norsazo.model.ProductCompareList;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.PhotoCaptureHelper;
import com.norsazo.views.fragments.colours.ColourPickerFragment;
import com.norsazo.views.fragments.login.LoginDialogFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;
import com.norsazo.views.fragments.products.ComparisonResultFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.shoppingcart.DeliverySheetFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.StoreFilterFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment;
import app.core.util.BundleFactory;
import app.core.util.TextBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for many screens. The action code picks the branch, and target must be the type
 * that branch casts to, or a ClassCastException is thrown.
 */
public final class FragmentActionClickListener implements View.OnClickListener {

    /**
     * Held as Object for the listener's lifetime, so the screen it names stays reachable for as
     * long as this listener is.
     */
    public final Object target;
    /**
     * Read once per tap and fixed at construction.
     */
    public final int action;

    /**
     * Codes 0 to 14 have their own branches. Any other value falls to the default branch, which
     * expects a ProfilePhotoFragment.
     */
    public FragmentActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in return, so no branch falls into the next.
        switch (action) {
            // Case 1 hands the tap to the target's perform, without the view.
            case 1:
                ((BaseAction) target).perform();
                return;
            case 2:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) target;
                // dismiss comes first, so the parent is told only once the dialog is closing.
                baseDialogFragment.dismiss();

                // The registry entry is dropped right after dismiss, through the method meant for
                // dialog fragments.
                DialogRegistry.getInstance().unregisterDialogFragment(baseDialogFragment);
                // lets the parent fragment know the dialog was closed
                if (baseDialogFragment.notifyParentOnDismiss && baseDialogFragment.getParentFragment() != null) {
                    // Request code 100 with result code Activity.RESULT_CANCELED and an empty
                    // intent. It is sent only when the flag is set and a parent exists.
                    baseDialogFragment.getParentFragment().onActivityResult(100, Activity.RESULT_CANCELED, new Intent());
                }
                return;
            case 3:
                AlertDialog alertDialog = (AlertDialog) target;
                // Same dismiss-then-unregister pairing as case 2, for a plain AlertDialog.
                alertDialog.dismiss();
                DialogRegistry.getInstance().unregister(alertDialog);
                return;
            case 4:
                // Only the parent's target fragment is told; colourPickerFragment itself is not
                // dismissed here.
                ColourPickerFragment colourPickerFragment = (ColourPickerFragment) target;
                Intent intent = new Intent();
                // The parent fragment and its target fragment must both exist, or this throws
                // NullPointerException. Request code 2 and result code 5002 come with an empty
                // intent.
                colourPickerFragment.getParentFragment().getTargetFragment().onActivityResult(2, 5002, intent);
                return;
            case 5:
                LoginDialogFragment loginDialogFragment = (LoginDialogFragment) target;
                // Closes the login dialog and does nothing else.
                loginDialogFragment.dismiss();
                return;
            case 6:
                PaintEstimateFragment paintEstimateFragment = (PaintEstimateFragment) target;
                // The picker gets the estimate's colour families and product-to-colour model as
                // they stand at tap time.
                ArrayList<ProductsToColorFamily> colorFamilies = paintEstimateFragment.productToColorFamilies;
                // The picker opens first; the product must be set, or building the item id below
                // throws NullPointerException.
                paintEstimateFragment.openColourPicker(paintEstimateFragment.productToColorModel, colorFamilies);
                // For example, product id "123" and name "Trade" give item_id "123 | Trade". The
                // event is logged only after the picker has been opened.
                Bundle eventBundle = BundleFactory.create("item_id", TextBuilder.concat(paintEstimateFragment.product.getProductId(), " | ", paintEstimateFragment.product.getName()), "content_type", "Calculator|Add a colour");
                // The event name and the two-key bundle from BundleFactory go to AnalyticsBridge
                // together.
                AnalyticsBridge.getInstance().logEvent(eventBundle, "add_color_in_paint_calculator");
                return;
            case 7:
                // Same as case 3, but for any Dialog.
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                DialogRegistry.getInstance().unregister(dialog);
                return;
            case 8:
                // hides the compare view and shows the product detail view
                ComparisonResultFragment comparisonResultFragment = (ComparisonResultFragment) target;
                // Both containers come from the compare binding, so the binding must be set when
                // this runs.
                FragmentProductCompareBinding productCompareBinding = comparisonResultFragment.binding;
                View compareView = productCompareBinding.compareContainer;
                View detailView = productCompareBinding.detailContainer;
                // The flag is set before the views swap, so the view model already reports a
                // selection when the detail view appears.
                comparisonResultFragment.viewModel.productSelected = true;
                compareView.setVisibility(View.GONE);
                // Both containers stay in the layout; only which one shows changes.
                detailView.setVisibility(View.VISIBLE);
                // The fixed index 2 means the products list must hold at least three entries, or
                // this throws IndexOutOfBoundsException.
                AnalyticsEvents.logCompareProductSelected(comparisonResultFragment.products.get(2).getName());
                // Analytics gets the name and the view model gets the id of the same third
                // product.
                comparisonResultFragment.viewModel.selectProduct(comparisonResultFragment.products.get(2).getProductId());
                CompareListAdapter compareListAdapter = comparisonResultFragment.adapter;
                List<ProductCompareList> compareList = comparisonResultFragment.buildCompareList();
                // The list the adapter already holds is refilled in place rather than replaced,
                // and notifyDataSetChanged rebinds every row because the whole list changed.
                compareListAdapter.items.clear();
                // addAll keeps the order buildCompareList returned.
                compareListAdapter.items.addAll(compareList);
                compareListAdapter.notifyDataSetChanged();
                return;
            case 9:
                // clears all filter data
                ProductFilterFragment productFilterFragment = (ProductFilterFragment) target;
                productFilterFragment.filterData.clearAllSelected();
                // Runs after the selections are cleared, so the fetch sees no filter choices.
                productFilterFragment.fetchProducts(null);
                return;
            // Case 10 clears the error state and leaves the payment confirmation screen.
            case 10:
                PaymentConfirmationFragment paymentConfirmationFragment = (PaymentConfirmationFragment) target;
                // The error is hidden first, then the fragment's own onBackPressed goes back.
                paymentConfirmationFragment.errorView.hide();
                paymentConfirmationFragment.onBackPressed();
                return;
            case 11:
                PaymentFragment paymentFragment = (PaymentFragment) target;
                // The title passed to the sheet's constructor is the localized standard-delivery
                // text looked up by key.
                DeliverySheetFragment deliverySheet = new DeliverySheetFragment(MarketTexts.getText(paymentFragment.getContext(), "ecommerce_standarddeliverytitle"));
                Bundle bundle = new Bundle();
                // The cart number and token reach the sheet only through its arguments, so they
                // must be set before show.
                bundle.putString("cart_number", paymentFragment.cartNumber);
                // The keys match the ones ButtonClickDispatcher kind 15 uses for its order summary
                // sheet.
                bundle.putString("cart_token", paymentFragment.cartToken);
                deliverySheet.setArguments(bundle);
                // Using the child manager ties the sheet to the payment fragment's lifetime.
                FragmentManager childFragmentManager = paymentFragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Any fragment already shown under "order_summary" goes into the same transaction
                // before the new sheet reuses that tag.
                Fragment previous = paymentFragment.getChildFragmentManager().findFragmentByTag("order_summary");
                // With no earlier sheet, only the add is done.
                if (previous != null) {
                    transaction.remove(previous);
                }
                // Back on this transaction undoes both the removal and the show.
                transaction.addToBackStack(null);
                // show adds the sheet under the tag and commits the transaction, so no separate
                // commit is needed.
                deliverySheet.show(transaction, "order_summary");
                return;
            // Only the cart's error view is hidden.
            case 12:
                ((ShoppingCartFragment) target).errorView.hide();
                return;
            // Same forwarding as ButtonClickDispatcher kind 16.
            case 13:
                ((StoreFilterFragment) target).onClick(view);
                return;
            case 14:
                // opens the app's system settings page
                StoreFinderFragment storeFinderFragment = (StoreFinderFragment) target;
                // hide rather than dismiss: the dialog object stays attached and can be shown
                // again.
                storeFinderFragment.dialog.hide();
                Intent settingsIntent = new Intent();
                // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" URI opens this app's own details page. getActivity must be
                // non-null here.
                settingsIntent.setData(Uri.fromParts("package", storeFinderFragment.getActivity().getPackageName(), null));
                // startActivity is called on the fragment, which needs it attached to a host.
                storeFinderFragment.startActivity(settingsIntent);
                // getFragmentManager must be non-null here; popBackStack is queued and runs after
                // this click returns, not at once.
                storeFinderFragment.getFragmentManager().popBackStack();
                return;
            default:
                // Any action outside 1 to 14, including 0, reaches here.
                ProfilePhotoFragment profilePhotoFragment = (ProfilePhotoFragment) target;

                // The options dialog is dismissed before any camera launch, even when no camera
                // app is found.
                profilePhotoFragment.photoOptionsDialog.dismiss();
                // The helper holds the activity, launcher and last photo URI that the camera flow
                // uses.
                PhotoCaptureHelper photoCaptureHelper = profilePhotoFragment.photoCaptureHelper;
                // This action string is the value of MediaStore.ACTION_IMAGE_CAPTURE.
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // When no app can handle the capture intent, nothing happens and no image file is
                // created.
                if (captureIntent.resolveActivity(photoCaptureHelper.activity.getPackageManager()) != null) {
                    try {
                        Activity activity = photoCaptureHelper.activity;
                        // createImageFile can throw IOException, which the catch below takes.
                        File imageFile = photoCaptureHelper.createImageFile();
                        // The URI is kept on the helper as well as passed as the "output" extra,
                        // so the camera writes the full image to that file.
                        captureIntent.putExtra("output", photoCaptureHelper.photoUri = FileProvider.getUriForFile(activity, "com.norsazo.de.dulux.fileprovider", imageFile));
                        // The photo result comes back through cameraLauncher, not through this
                        // method.
                        photoCaptureHelper.cameraLauncher.launch(captureIntent);
                    } catch (IOException e) {
                        // If the file cannot be created, the camera is not launched and photoUri
                        // keeps its earlier value.
                        e.getLocalizedMessage();
                    }
                }
                return;
        }
    }
}
