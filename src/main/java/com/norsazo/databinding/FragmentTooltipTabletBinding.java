/*
 * Adds no fields or behaviour of its own; its constructor passes root and component straight to
 * FragmentTooltipBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/fragment_tooltip: the same views as the phone layout, so callers cast to FragmentTooltipBinding. */
public class FragmentTooltipTabletBinding extends FragmentTooltipBinding {
  public FragmentTooltipTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
