package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/fragment_tooltip. */
public class FragmentTooltipTabletBinding extends BaseBinding {
  public FragmentTooltipTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
