/*
 * Turns a tap on the paint estimate's cart button into one addToCart call. The litres for the
 * fragment's total area and product are computed first, converted to packs against the fragment's
 * product articles, and then handed back to the same fragment.
 */
package app.ui.callbacks;

import android.view.View;

import com.norsazo.views.fragments.paintcalculator.PaintEstimateConsumer;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;

/**
 * Kind 19: "add to cart" on PaintEstimateFragment adds the packs that hold the estimated litres
 * (see PaintEstimateConsumer.packsFor) in the chosen colour.
 */
public final class PaintEstimateCartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PaintEstimateCartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PaintEstimateFragment fragment = (PaintEstimateFragment) target;
        // A tap before both the article list and the cart view model are set is ignored.
        if (fragment.productArticles != null && fragment.cartViewModel != null) {
            fragment.addToCart(PaintEstimateConsumer.packsFor(
                    fragment.calculateLitresNeeded(fragment.totalArea, fragment.product), fragment.productArticles));
        }
    }
}
