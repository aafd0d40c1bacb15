package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_detail_page_ideas_share_section. */
public class ProductDetailPageIdeasShareSectionBinding extends BaseBinding {
  public ProductDetailPageIdeasShareSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
