/*
 * Holds one palette cell's views, a swatch with the colour's name and code, found once when the
 * row's binding is created.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/adapter_all_colors_fragment_pallete. */
public class AdapterAllColorsFragmentPalleteBinding extends BaseBinding {
  public final View colourSwatch;
  public final TextView colourName;
  public final TextView colourCode;

  /**
   * Lookups run once per row binding, so an adapter reusing rows pays for them only on creation.
   */
  public AdapterAllColorsFragmentPalleteBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    colourName = root.findViewById(R.id.colour_name);
    colourCode = root.findViewById(R.id.colour_code);
  }
}
