package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_special_section_parent. */
public class ProductDetailsPageSpecialSectionParentBinding extends BaseBinding {
  public ProductDetailsPageSpecialSectionParentBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
