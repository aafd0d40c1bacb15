package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_product_filter_row_item. */
public class ItemProductFilterRowItemBinding extends BaseBinding {
  public ItemProductFilterRowItemBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
