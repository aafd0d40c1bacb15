package androidx.core.view.inputmethod;

import android.os.Bundle;

import com.norsazo.adapters.OrderHistoryAdapter;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myorders.MyOrdersFragment;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;

/**
 * App code (the package is where R8 placed it): callbacks handed to lists; kind picks the screen.
 * Kind 8: an order tapped in MyOrdersFragment opens its details ("orders" = the order).
 */
public final class c_2 implements OrderHistoryAdapter.OrderClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOrderClicked(ShoppingCart order) {
        MyOrdersFragment fragment = (MyOrdersFragment) target;
        Bundle args = new Bundle();
        args.putSerializable("orders", order);
        OrderDetailsFragment details = new OrderDetailsFragment();
        details.setArguments(args);
        ((MainActivity) fragment.getActivity()).addFragment(details, OrderDetailsFragment.class.getName());
    }
}
