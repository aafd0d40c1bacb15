package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_color_section_product_detail_page. */
public class ProductColorSectionProductDetailPageBinding extends BaseBinding {
  public ProductColorSectionProductDetailPageBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
