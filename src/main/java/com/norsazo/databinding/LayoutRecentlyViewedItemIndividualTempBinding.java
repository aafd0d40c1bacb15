/*
 * Holds the swatch and name of one recently viewed colour; the swatch is a plain View and the name
 * a TextView, both found by id on the root once.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_recently_viewed_item_individual_temp. */
public class LayoutRecentlyViewedItemIndividualTempBinding extends BaseBinding {
  public final View colourSwatch;
  public final TextView colourName;

  public LayoutRecentlyViewedItemIndividualTempBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourSwatch = root.findViewById(R.id.colour_swatch);
    colourName = root.findViewById(R.id.colour_name);
  }
}
