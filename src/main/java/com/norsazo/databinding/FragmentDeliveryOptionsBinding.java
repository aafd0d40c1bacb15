package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_delivery_options. */
public class FragmentDeliveryOptionsBinding extends BaseBinding {
  public FragmentDeliveryOptionsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
