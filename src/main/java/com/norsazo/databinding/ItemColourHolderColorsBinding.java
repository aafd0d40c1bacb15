/*
 * Holds the swatch and name text of one colour row; the swatch is a plain View, so colouring it
 * goes through generic View methods.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_colour_holder_colors. */
public class ItemColourHolderColorsBinding extends BaseBinding {
  public final View colourSwatch;
  public final TextView colourName;

  public ItemColourHolderColorsBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    colourName = root.findViewById(R.id.colour_name);
  }
}
