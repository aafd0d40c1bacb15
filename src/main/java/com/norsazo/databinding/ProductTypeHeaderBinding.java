package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_type_header. */
public class ProductTypeHeaderBinding extends BaseBinding {
  public ProductTypeHeaderBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
