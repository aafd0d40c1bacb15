package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_all_colors. */
public class LayoutAllColorsBinding extends BaseBinding {
  public LayoutAllColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
