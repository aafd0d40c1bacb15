/*
 * Binds the bottom sheet item layout; it declares no child views and only passes the root and
 * component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_item_bottom_sheet. */
public class LayoutItemBottomSheetBinding extends BaseBinding {
  public LayoutItemBottomSheetBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
