package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_product_info_section. */
public class ProductDetailsPageProductInfoSectionBinding extends BaseBinding {
  public ProductDetailsPageProductInfoSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
