package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_image_name_layout. */
public class ProductImageNameLayoutBinding extends BaseBinding {
  public ProductImageNameLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
