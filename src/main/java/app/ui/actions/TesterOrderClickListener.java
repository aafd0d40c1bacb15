/*
 * Adds a product's tester to the cart when tapped. The target must be a ProductDetailsFragment and
 * the payload a TesterOrderData, or the casts throw.
 */
package app.ui.actions;

import android.view.View;

import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.TesterOrderData;

/**
 * "Order a tester" button of the product screen (kind 7): the tester article of the product goes
 * into the cart, one pack, in the chosen colour.
 */
public final class TesterOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TesterOrderClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        ProductDetailsFragment fragment = (ProductDetailsFragment) target;
        TesterOrderData order = (TesterOrderData) payload;
        // The tester id comes from the payload, while the colour is read from the fragment's
        // colorUid at tap time, so a colour chosen after the listener was built is the one used.
        fragment.addToCartFlow(1, order.testerId, fragment.colorUid);
    }
}
