package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_my_product. */
public class FragmentMyProductBinding extends BaseBinding {
  public FragmentMyProductBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
