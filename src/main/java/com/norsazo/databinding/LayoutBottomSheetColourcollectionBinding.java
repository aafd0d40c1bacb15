/*
 * Binds the colour collection bottom sheet layout; no child views are looked up, and only the root
 * and component are handed on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_bottom_sheet_colourcollection. */
public class LayoutBottomSheetColourcollectionBinding extends BaseBinding {
  public LayoutBottomSheetColourcollectionBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
