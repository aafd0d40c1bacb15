/*
 * Binds the shopping cart screen: a title, the cart items RecyclerView, an empty-cart text, a
 * checkout layout, a total text, a checkout button and an included full-screen progress layout.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_shopping_cart. */
public class FragmentShoppingCartBinding extends BaseBinding {
  public final TextView titleText;
  public final RecyclerView cartItemsList;
  public final TextView emptyCartText;
  public final View checkoutLayout;
  public final TextView totalText;
  public final Button checkoutButton;
  public final FullScreenProgressBarBinding progressLayout;

  public FragmentShoppingCartBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    cartItemsList = root.findViewById(R.id.cart_items_list);
    emptyCartText = root.findViewById(R.id.empty_cart_text);
    checkoutLayout = root.findViewById(R.id.checkout_layout);
    totalText = root.findViewById(R.id.total_text);
    checkoutButton = root.findViewById(R.id.checkout_button);
    // progressLayout is bound last and is a binding of the included layout rather than a View, so
    // its own fields give access to the progress views.
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
  }
}
