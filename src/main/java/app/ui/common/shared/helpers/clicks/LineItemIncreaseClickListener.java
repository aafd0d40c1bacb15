/*
 * Raises a cart line's quantity by one through the cart fragment, found as the view holder's
 * adapter listener; the fragment's updateQuantity makes the change.
 */
package app.ui.common.shared.helpers.clicks;

import android.view.View;

import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

/**
 * Kind 6: + on a cart line: one pack more.
 */
public final class LineItemIncreaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object payload;

    public LineItemIncreaseClickListener(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        ShoppingCartFragment fragment =
                (ShoppingCartFragment) ((ShoppingCartAdapter.LineItemViewHolder) holder).adapter.listener;
        LineItem item = (LineItem) payload;
        // Example: quantity 2 becomes updateQuantity(item, 3). This listener applies no upper
        // limit.
        fragment.updateQuantity(item, item.getQuantity() + 1);
    }
}
