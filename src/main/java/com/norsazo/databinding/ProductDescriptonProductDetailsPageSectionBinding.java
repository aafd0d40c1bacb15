package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_descripton_product_details_page_section. */
public class ProductDescriptonProductDetailsPageSectionBinding extends BaseBinding {
  public ProductDescriptonProductDetailsPageSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
