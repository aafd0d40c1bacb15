package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_compare_button. */
public class ProductCompareButtonBinding extends BaseBinding {
  public ProductCompareButtonBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
