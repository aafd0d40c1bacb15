package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/layout_alert_add_to_cart. */
public class LayoutAlertAddToCartTabletBinding extends BaseBinding {
  public LayoutAlertAddToCartTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
