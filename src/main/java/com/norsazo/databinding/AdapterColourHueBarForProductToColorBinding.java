/*
 * Holds the hue bar item's single text view, looked up once when the item's binding is created.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/adapter_colour_hue_bar_for_product_to_color. */
public class AdapterColourHueBarForProductToColorBinding extends BaseBinding {
  public final TextView hueName;

  public AdapterColourHueBarForProductToColorBinding(View root, DataBindingComponent component) {
    super(root, component);
    hueName = root.findViewById(R.id.hue_name);
  }
}
