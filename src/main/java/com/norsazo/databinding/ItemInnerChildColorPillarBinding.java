package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_inner_child_color_pillar. */
public class ItemInnerChildColorPillarBinding extends BaseBinding {
  public ItemInnerChildColorPillarBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
