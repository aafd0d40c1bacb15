/*
 * Runs one of two deferred UI actions chosen by an integer type. Type 0 treats the target as the
 * colour-of-the-year fragment and the payload as the idea just saved. It shows a confirmation
 * naming that idea and refreshes the save icon. Any other type treats the target as the order
 * details screen and the payload as an order line item, logs that the product is unavailable and
 * shows a full-width alert.
 */
package com.norsazo.views.fragments.colours;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.util.BundleFactory;
import app.ui.callbacks.ScreenClickListener;
import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.framework.base.MessageDialog;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.utils.MarketTexts;
import com.norsazo.views.fragments.myorders.DialogDismissListener;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;

import io.reactivex.functions.Action;

public final class ColourActionRunnable implements Action {

    /**
     * target and payload must have the types the chosen branch casts to, or run throws
     * ClassCastException.
     */
    public final int type;
    public final Fragment target;
    public final Object payload;

    public ColourActionRunnable(final Fragment fragment, final Object data, final int type) {
        this.type = type;
        target = fragment;
        payload = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ColourOfTheYearFragment colourFrag = (ColourOfTheYearFragment) target;
                MyIdeaName name = (MyIdeaName) payload;
                // getContext is null once the fragment is detached; then neither the message nor
                // the icon update happens.
                if (colourFrag.getContext() != null) {
                    final MessageDialog savedMessage = new MessageDialog(
                            colourFrag.getContext(), MarketTexts.getText(
                            colourFrag.getContext(), "workspace_projects_colour_Save")
                            + " '" + name.getIdeaName() + "'");
                    savedMessage.show();
                    // The icon is redrawn white or black depending on how light the current colour
                    // is.
                    colourFrag.updateColourIcon();
                }
                break;
            default:
                OrderDetailsFragment orderFrag = (OrderDetailsFragment) target;
                LineItem lineItem = (LineItem) payload;
                // The product id of the line's variant goes into the analytics bundle as a string.
                final Bundle bundle = BundleFactory.create("product_not_available",
                        lineItem.getProductVariant().getProductId().toString());
                AnalyticsBridge.getInstance().logEvent(bundle, "product_not_available");
                final Dialog dialog = new Dialog(orderFrag.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside taps leave it open; it has to be
                // closed through its own views.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.layout_no_product_found_alert_dialog);
                // Makes the dialog span the screen width while its height wraps the layout.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                final ImageView closeIcon = dialog.findViewById(R.id.iv_close);
                final TextView okText = dialog.findViewById(R.id.tv_ok);
                closeIcon.setOnClickListener(new DialogDismissListener(dialog, 0));
                okText.setOnClickListener(new ScreenClickListener(dialog, 15));
                dialog.show();
        }
    }
}
