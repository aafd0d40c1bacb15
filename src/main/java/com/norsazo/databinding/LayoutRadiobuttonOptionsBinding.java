/*
 * Binds the radio button options layout; it declares no child views and only passes the root and
 * component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_radiobutton_options. */
public class LayoutRadiobuttonOptionsBinding extends BaseBinding {
  public LayoutRadiobuttonOptionsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
