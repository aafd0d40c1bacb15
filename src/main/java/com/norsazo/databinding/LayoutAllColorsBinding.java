/*
 * Holds the title and colour grid of the all-colours layout, both resolved by id on the root once
 * and kept in final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_all_colors. */
public class LayoutAllColorsBinding extends BaseBinding {
  public final TextView titleText;
  public final RecyclerView colourGrid;

  public LayoutAllColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    colourGrid = root.findViewById(R.id.colour_grid);
  }
}
