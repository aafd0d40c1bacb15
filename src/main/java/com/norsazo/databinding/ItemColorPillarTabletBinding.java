/*
 * Adds no views of its own; its constructor runs the parent lookup, so the tablet layout must use
 * the same id.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/item_color_pillar: the same views as the phone layout, so callers cast to ItemColorPillarBinding. */
public class ItemColorPillarTabletBinding extends ItemColorPillarBinding {
  public ItemColorPillarTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
