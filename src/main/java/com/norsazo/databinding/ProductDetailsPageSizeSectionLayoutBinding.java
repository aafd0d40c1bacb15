package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_size_section_layout. */
public class ProductDetailsPageSizeSectionLayoutBinding extends BaseBinding {
  public ProductDetailsPageSizeSectionLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
