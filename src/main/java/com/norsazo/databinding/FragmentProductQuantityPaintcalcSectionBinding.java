package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_product_quantity_paintcalc_section. */
public class FragmentProductQuantityPaintcalcSectionBinding extends BaseBinding {
  public FragmentProductQuantityPaintcalcSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
