/*
 * Exposes only the colour swatch of the inner child pillar item, a plain View found by id on the
 * root at construction.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_inner_child_color_pillar. */
public class ItemInnerChildColorPillarBinding extends BaseBinding {
  public final View colourSwatch;

  public ItemInnerChildColorPillarBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourSwatch = root.findViewById(R.id.colour_swatch);
  }
}
