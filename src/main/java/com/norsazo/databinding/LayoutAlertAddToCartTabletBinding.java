/*
 * Neither this class nor its parent declares view fields, so the tablet and phone layouts share
 * only the root and component here.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/layout_alert_add_to_cart: the same views as the phone layout, so callers cast to LayoutAlertAddToCartBinding. */
public class LayoutAlertAddToCartTabletBinding extends LayoutAlertAddToCartBinding {
  public LayoutAlertAddToCartTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
