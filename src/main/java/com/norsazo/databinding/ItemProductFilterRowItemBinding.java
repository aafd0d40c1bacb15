/*
 * Holds a filter row's heading text and its values container, both looked up by id on the root
 * once at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_product_filter_row_item. */
public class ItemProductFilterRowItemBinding extends BaseBinding {
  public final TextView filterHeading;
  /**
   * The values container is a LinearLayout, so callers can add or remove value views inside it.
   */
  public final LinearLayout filterValues;

  public ItemProductFilterRowItemBinding(View root, DataBindingComponent component) {
    super(root, component);
    filterHeading = root.findViewById(R.id.filter_heading);
    filterValues = root.findViewById(R.id.filter_values);
  }
}
