package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_all_color_for_products. */
public class FragmentAllColorForProductsBinding extends BaseBinding {
  public FragmentAllColorForProductsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
