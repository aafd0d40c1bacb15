package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_order_summary. */
public class ItemOrderSummaryBinding extends BaseBinding {
  public ItemOrderSummaryBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
