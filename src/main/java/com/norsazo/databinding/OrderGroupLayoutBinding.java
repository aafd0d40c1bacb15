/*
 * Holds the number, status and total texts of one order group header, each resolved by id on the
 * root once and never reassigned.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/order_group_layout. */
public class OrderGroupLayoutBinding extends BaseBinding {
  public final TextView orderNumberText;
  public final TextView orderStatusText;
  public final TextView orderTotalText;

  public OrderGroupLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
    orderNumberText = root.findViewById(R.id.order_number_text);
    orderStatusText = root.findViewById(R.id.order_status_text);
    orderTotalText = root.findViewById(R.id.order_total_text);
  }
}
