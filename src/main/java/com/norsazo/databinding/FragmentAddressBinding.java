package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_address. */
public class FragmentAddressBinding extends BaseBinding {
  public FragmentAddressBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
