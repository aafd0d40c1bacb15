/*
 * Binds the add-to-cart alert layout with no child fields; the tablet binding extends this class.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_alert_add_to_cart. */
public class LayoutAlertAddToCartBinding extends BaseBinding {
  public LayoutAlertAddToCartBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
