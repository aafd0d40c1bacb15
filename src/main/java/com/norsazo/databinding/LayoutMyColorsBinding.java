package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_my_colors. */
public class LayoutMyColorsBinding extends BaseBinding {
  public LayoutMyColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
