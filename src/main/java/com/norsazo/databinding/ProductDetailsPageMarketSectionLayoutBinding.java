package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/product_details_page_market_section_layout. */
public class ProductDetailsPageMarketSectionLayoutBinding extends BaseBinding {
  public ProductDetailsPageMarketSectionLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
