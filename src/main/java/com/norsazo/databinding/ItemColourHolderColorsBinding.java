package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_colour_holder_colors. */
public class ItemColourHolderColorsBinding extends BaseBinding {
  public ItemColourHolderColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
