/*
 * Opens product details for a cart line's product. The cart fragment is reached through the view
 * holder's adapter listener, and the variant's product id goes into a bundle under "product_key".
 * The fragment's activity, cast to MainActivity, then opens a ProductDetailsFragment built from
 * that bundle.
 */
package app.ui.common.shared.helpers.clicks;

import android.os.Bundle;
import android.view.View;

import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * Kind 5: a cart line's product tapped; its product details open.
 */
public final class ProductVariantClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object payload;

    public ProductVariantClickListener(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // holder must be a LineItemViewHolder whose adapter's listener is a ShoppingCartFragment,
        // otherwise the casts throw on click.
        ShoppingCartFragment fragment =
                (ShoppingCartFragment) ((ShoppingCartAdapter.LineItemViewHolder) holder).adapter.listener;
        Bundle bundle = new Bundle();
        bundle.putString("product_key", ((ProductVariant) payload).getSanta_maria_product_id());
        ((MainActivity) fragment.getActivity()).openFragment(ProductDetailsFragment.newInstance(bundle));
    }
}
