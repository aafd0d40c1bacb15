/*
 * Holds the label, area value, unit and action icon of the total area row, each found by id from
 * the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_total_area. */
public class LayoutTotalAreaBinding extends BaseBinding {
  public final TextView labelText;
  /**
   * Typed as a TextView; an EditText at this id still fits since it extends TextView, but
   * edit-specific calls need a cast.
   */
  public final TextView areaInput;
  public final TextView unitText;
  public final ImageView actionView;

  public LayoutTotalAreaBinding(View root, DataBindingComponent component) {
    super(root, component);
    labelText = root.findViewById(R.id.label_text);
    areaInput = root.findViewById(R.id.area_input);
    unitText = root.findViewById(R.id.unit_text);
    actionView = root.findViewById(R.id.action_view);
  }
}
