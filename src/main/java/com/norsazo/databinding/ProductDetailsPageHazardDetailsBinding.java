package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_hazard_details. */
public class ProductDetailsPageHazardDetailsBinding extends BaseBinding {
  public ProductDetailsPageHazardDetailsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
