/*
 * Opens an order's details from the order history. The tapped cart goes as a Serializable under
 * "orders" into a new details fragment's arguments, and the MainActivity adds that fragment with
 * the class name as tag. target must be a MyOrdersFragment attached to a MainActivity, or the
 * casts throw.
 */
package com.norsazo.views.fragments.myorders;

import android.os.Bundle;

import com.norsazo.adapters.OrderHistoryAdapter;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.activities.MainActivity;

/**
 * Kind 8: an order tapped in MyOrdersFragment opens its details ("orders" = the order).
 */
public final class OrderDetailsOpener implements OrderHistoryAdapter.OrderClickListener {
    public final Object target;
    public final int kind;

    public OrderDetailsOpener(Object target, int kind) {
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
