/*
 * Holds the name, info and price texts of one order summary row, each found by id on the root once
 * and kept in final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_order_summary. */
public class ItemOrderSummaryBinding extends BaseBinding {
  public final TextView productName;
  public final TextView productInfo;
  public final TextView productPrice;

  public ItemOrderSummaryBinding(View root, DataBindingComponent component) {
    super(root, component);
    productName = root.findViewById(R.id.product_name);
    productInfo = root.findViewById(R.id.product_info);
    productPrice = root.findViewById(R.id.product_price);
  }
}
