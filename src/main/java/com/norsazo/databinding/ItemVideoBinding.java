/*
 * Binds the video item layout, exposing no child views of its own.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_video. */
public class ItemVideoBinding extends BaseBinding {
  public ItemVideoBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
