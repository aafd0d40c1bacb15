package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_other_desc. */
public class ProductDetailsPageOtherDescBinding extends BaseBinding {
  public ProductDetailsPageOtherDescBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
