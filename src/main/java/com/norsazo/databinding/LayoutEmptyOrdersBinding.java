/*
 * Binds the empty-orders layout; it declares no child views and only passes the root and component
 * on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_empty_orders. */
public class LayoutEmptyOrdersBinding extends BaseBinding {
  public LayoutEmptyOrdersBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
