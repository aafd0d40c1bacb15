package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_page_under_development. */
public class LayoutPageUnderDevelopmentBinding extends BaseBinding {
  public LayoutPageUnderDevelopmentBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
