package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_color_home. */
public class LayoutColorHomeBinding extends BaseBinding {
  public LayoutColorHomeBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
