package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_color_pillar. */
public class ItemColorPillarBinding extends BaseBinding {
  public ItemColorPillarBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
