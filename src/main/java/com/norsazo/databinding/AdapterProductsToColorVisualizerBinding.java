/*
 * Holds a visualizer colour cell's swatch and name views, found once when the binding is created.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/adapter_products_to_color_visualizer. */
public class AdapterProductsToColorVisualizerBinding extends BaseBinding {
  public final View colourSwatch;
  public final TextView colourName;

  public AdapterProductsToColorVisualizerBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    colourName = root.findViewById(R.id.colour_name);
  }
}
