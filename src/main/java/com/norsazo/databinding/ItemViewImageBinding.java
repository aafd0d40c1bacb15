package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_view_image. */
public class ItemViewImageBinding extends BaseBinding {
  public ItemViewImageBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
