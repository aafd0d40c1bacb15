/*
 * Handles both dialog buttons after a successful add-to-cart. The target must be an
 * AddToCartSuccessObserver, whose fragment supplies the hosting MainActivity and the errorView.
 * Closing is done by hiding that errorView.
 */
package app.ui.callbacks;

import android.view.View;

import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.AddToCartSuccessObserver;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * Buttons of the "added to cart" dialog of AddToCartSuccessObserver (kind 20): the positive one
 * opens the cart (tag "ecommerce_fragment"), both close the dialog; the same as ClickDispatcher 15
 * does for AddToCartFallbackObserver.
 */
public final class AddedToCartDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddedToCartDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddToCartSuccessObserver observer = (AddToCartSuccessObserver) target;
        // A null view or any other button id skips the cart; the hide below still runs, so the
        // dialog closes either way.
        if (view != null && view.getId() == R.id.btn_positive_alert) {
            ((MainActivity) observer.fragment.requireActivity()).openFragmentWithTag(new ShoppingCartFragment(), "ecommerce_fragment");
        }
        observer.fragment.errorView.hide();
    }
}
