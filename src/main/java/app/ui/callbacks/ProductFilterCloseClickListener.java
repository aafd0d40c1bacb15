/*
 * Closes the product filter screen by sending a back press to the activity that hosts the
 * fragment, so the activity's own back handling decides how the screen goes away.
 */
package app.ui.callbacks;

import android.view.View;

import com.norsazo.views.fragments.products.ProductFilterFragment;

/**
 * Click of the product filter screen's close button (kind 10): leaves the screen without taking
 * the ticked filters over.
 */
public final class ProductFilterCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProductFilterCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * click arrives.
     */
    @Override
    public void onClick(View view) {
        ((ProductFilterFragment) target).requireActivity().onBackPressed();
    }
}
