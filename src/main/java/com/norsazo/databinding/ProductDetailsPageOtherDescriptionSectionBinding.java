package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_other_description_section. */
public class ProductDetailsPageOtherDescriptionSectionBinding extends BaseBinding {
  public ProductDetailsPageOtherDescriptionSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
