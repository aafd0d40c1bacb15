/*
 * Removes one saved product from a product list adapter when its remove button is tapped. The row
 * is found from the product object, not from a stored position, so it is still right after earlier
 * removals shift the rows.
 */
package app.ui.callbacks;

import android.view.View;

import com.norsazo.adapters.ProductListAdapter;
import com.norsazo.model.MyProductsCustomObject;

/**
 * Remove button of a saved-product row (kind 2): the product leaves the adapter's list.
 */
public final class ProductRemoveClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductListAdapter adapter;
    public final MyProductsCustomObject product;

    public ProductRemoveClickListener(int kind, ProductListAdapter adapter, MyProductsCustomObject product) {
        this.kind = kind;
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // indexOf matches with equals, so the first equal entry is the one removed. A result of -1
        // means the product is already gone, for example after a double tap, and nothing changes.
        int position = adapter.products.indexOf(product);
        if (position >= 0) {
            adapter.products.remove(position);
            // Reporting the same index lets RecyclerView animate just that row instead of
            // rebinding the whole list.
            adapter.notifyItemRemoved(position);
        }
    }
}
