package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_product_list. */
public class FragmentProductListBinding extends BaseBinding {
  public FragmentProductListBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
