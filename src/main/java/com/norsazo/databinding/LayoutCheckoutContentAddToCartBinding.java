/*
 * Binds the checkout add-to-cart content layout; no child views are looked up, and only the root
 * and component are handed on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_checkout_content_add_to_cart. */
public class LayoutCheckoutContentAddToCartBinding extends BaseBinding {
  public LayoutCheckoutContentAddToCartBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
