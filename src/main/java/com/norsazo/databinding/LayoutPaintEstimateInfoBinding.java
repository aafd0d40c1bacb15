/*
 * Binds the paint estimate info layout; it declares no child views and only passes the root and
 * component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_paint_estimate_info. */
public class LayoutPaintEstimateInfoBinding extends BaseBinding {
  public LayoutPaintEstimateInfoBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
