/*
 * Binds the color-animate fragment layout, exposing no child views; it only hands the root and
 * component to the base binding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_view_color_animate. */
public class FragmentViewColorAnimateBinding extends BaseBinding {
  public FragmentViewColorAnimateBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
