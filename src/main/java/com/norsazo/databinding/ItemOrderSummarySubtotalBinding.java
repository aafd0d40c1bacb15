/*
 * Binds the order summary subtotal row; no child views are looked up, so only the root and
 * component reach the base binding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_order_summary_subtotal. */
public class ItemOrderSummarySubtotalBinding extends BaseBinding {
  public ItemOrderSummarySubtotalBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
