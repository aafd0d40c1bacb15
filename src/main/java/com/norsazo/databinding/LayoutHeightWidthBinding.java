/*
 * Holds the product name, height and width rows with their label, value and unit texts, and an
 * action icon, all found by id on the root once.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_height_width. */
public class LayoutHeightWidthBinding extends BaseBinding {
  public final TextView productName;
  /**
   * Each dimension has its own LinearLayout row plus separate label, value and unit TextViews, so
   * a row can be shown or hidden through its layout field while its texts are set one by one.
   */
  public final LinearLayout heightLayout;
  public final TextView heightLabel;
  public final TextView heightValue;
  public final TextView heightUnit;
  public final LinearLayout widthLayout;
  public final TextView widthLabel;
  public final TextView widthValue;
  public final TextView widthUnit;
  public final ImageView actionButton;

  public LayoutHeightWidthBinding(View root, DataBindingComponent component) {
    super(root, component);
    productName = root.findViewById(R.id.product_name);
    heightLayout = root.findViewById(R.id.height_layout);
    heightLabel = root.findViewById(R.id.height_label);
    heightValue = root.findViewById(R.id.height_value);
    heightUnit = root.findViewById(R.id.height_unit);
    widthLayout = root.findViewById(R.id.width_layout);
    widthLabel = root.findViewById(R.id.width_label);
    widthValue = root.findViewById(R.id.width_value);
    widthUnit = root.findViewById(R.id.width_unit);
    actionButton = root.findViewById(R.id.action_button);
  }
}
