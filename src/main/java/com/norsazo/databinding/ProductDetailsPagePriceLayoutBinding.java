package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_price_layout. */
public class ProductDetailsPagePriceLayoutBinding extends BaseBinding {
  public ProductDetailsPagePriceLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
