/*
 * Binds the inner child colour wall item without exposing child views; only the root and component
 * reach the base binding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_inner_child_color_wall. */
public class ItemInnerChildColorWallBinding extends BaseBinding {
  public ItemInnerChildColorWallBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
