package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/order_group_layout. */
public class OrderGroupLayoutBinding extends BaseBinding {
  public OrderGroupLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
