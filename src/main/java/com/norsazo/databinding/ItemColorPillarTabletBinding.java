package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/item_color_pillar. */
public class ItemColorPillarTabletBinding extends BaseBinding {
  public ItemColorPillarTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
