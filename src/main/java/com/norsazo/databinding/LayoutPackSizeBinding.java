/*
 * Binds the pack size layout; it declares no child views and only hands the root on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_pack_size. */
public class LayoutPackSizeBinding extends BaseBinding {
  public LayoutPackSizeBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
