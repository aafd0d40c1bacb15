/*
 * Exposes the colour grid RecyclerView of the colour pillar item layout, found by id from the root
 * in the constructor and never reassigned.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_color_pillar. */
public class ItemColorPillarBinding extends BaseBinding {
  public final RecyclerView colourGrid;

  public ItemColorPillarBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourGrid = root.findViewById(R.id.colour_grid);
  }
}
