/*
 * Binds the inspiration colours layout with no view fields; the constructor only hands the root
 * and component to BaseBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_inspiration_colors. */
public class FragmentInspirationColorsBinding extends BaseBinding {
  public FragmentInspirationColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
