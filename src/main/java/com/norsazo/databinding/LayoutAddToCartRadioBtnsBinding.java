/*
 * Binds the add-to-cart radio button layout; it exposes no child views and only passes the root
 * and component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_add_to_cart_radio_btns. */
public class LayoutAddToCartRadioBtnsBinding extends BaseBinding {
  public LayoutAddToCartRadioBtnsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
