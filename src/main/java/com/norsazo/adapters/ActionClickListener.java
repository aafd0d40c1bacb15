/*
 * Routes a click to one of five behaviours chosen by the action code given at construction:
 * opening idea options, confirming removal of a shopping-cart line item, closing the visualizer
 * dialog, cancelling account deletion, or sharing a product. Target and payload are cast to the
 * types that code expects. If they do not match, a ClassCastException is thrown when the view is
 * clicked, not when the listener is built.
 */
package com.norsazo.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.ui.callbacks.FragmentActionClickListener;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.entity.brands.Products;
import com.norsazo.framework.base.BaseAction;
import com.norsazo.model.IdeaItem;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.NumberAndShareUtils;
import com.norsazo.views.fragments.VisualizerFragment;
import com.norsazo.views.fragments.login.DeleteAccountFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int action;
    public ActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 have their own branches; every other value, for example 4 or -1, falls
        // through to the product-sharing default.
        switch (action) {
           case 0:
                IdeaListAdapter.IdeaViewHolder ideaHolder = (IdeaListAdapter.IdeaViewHolder) target;
                IdeaItem item = (IdeaItem) payload;
                ideaHolder.adapter.listener.onIdeaOptionsClicked(item);
                break;
            case 1:
                ShoppingCartAdapter.LineItemViewHolder lineItemHolder = (ShoppingCartAdapter.LineItemViewHolder) target;
                LineItem lineItem = (LineItem) payload;
                // The cart adapter's listener must be the ShoppingCartFragment itself, because its
                // alert dialog, context and activity are used directly here.
                ShoppingCartFragment cartFragment = (ShoppingCartFragment) lineItemHolder.adapter.listener;
                cartFragment.alertDialog.show(cartFragment.getContext(), MarketTexts.getText(cartFragment.getContext(), "ecommerce_remove_order_msg"));
                cartFragment.alertDialog.positiveButton.setText(MarketTexts.getText(cartFragment.getActivity(), "workspace_dialogs_ok"));
                cartFragment.alertDialog.negativeButton.setText(MarketTexts.getText(cartFragment.getActivity(), "web_cancelbutton"));
                // Both buttons get new listeners on every removal click, which replaces any
                // listener left from an earlier removal, so OK removes exactly this line item.
                cartFragment.alertDialog.positiveButton.setOnClickListener(new RemoveLineItemClickListener(cartFragment, lineItem));
                cartFragment.alertDialog.negativeButton.setOnClickListener(new FragmentActionClickListener(cartFragment, 12));
                break;
            case 2:
                VisualizerFragment visualizerFragment = (VisualizerFragment) target;
                BaseAction visualizerDialog = (BaseAction) payload;
                visualizerDialog.dismiss();
                // The dialog is dismissed first, then the fragment is told it has closed.
                visualizerFragment.onDialogClosed();
                break;
            case 3:
                Fragment deleteAccountFragment = (DeleteAccountFragment) target;
                BaseAction deleteDialog = (BaseAction) payload;
                // The cancellation is logged before the dialog closes and the activity goes back,
                // so the event is recorded while the fragment is still attached.
                AnalyticsBridge.getInstance().logEvent(null, "delete_account_cancelled");
                deleteDialog.dismiss();
                deleteAccountFragment.getActivity().onBackPressed();
                break;
            default:
                Fragment productDetailsFragment = (ProductDetailsFragment) target;
                Products product = (Products) payload;
                // The share call gets the product's id and name from the payload, together with
                // the constant 1.
                NumberAndShareUtils.share(productDetailsFragment.getActivity(), product.getProductId(), product.getName(), 1);
                break;
        }
    }
}
