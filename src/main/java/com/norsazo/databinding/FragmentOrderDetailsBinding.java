/*
 * Exposes the order details screen: date and status texts, a details list, and a set of amount
 * texts for tax, shipping, deduction and total. Each is found once by id and stays fixed for the
 * life of the binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_order_details. */
public class FragmentOrderDetailsBinding extends BaseBinding {
  public final TextView orderHistoryDate;
  public final TextView orderHistoryStatus;
  public final RecyclerView orderDetailsListRecyclerView;
  /**
   * totalTaxAmount, totalTaxAmountValue and totalTaxValue are three separate views with three ids,
   * so each must be set on its own.
   */
  public final TextView totalTaxAmount;
  public final TextView totalTaxAmountValue;
  public final TextView totalTaxValue;
  public final TextView shippingAmountValue;
  public final TextView immediateDeduction;
  /**
   * All amount fields are TextViews; this binding only locates them, and formatting the amounts is
   * left to the caller.
   */
  public final TextView totalAmountValue;

  public FragmentOrderDetailsBinding(View root, DataBindingComponent component) {
    super(root, component);
    orderHistoryDate = root.findViewById(R.id.order_history_date);
    orderHistoryStatus = root.findViewById(R.id.order_history_status);
    orderDetailsListRecyclerView = root.findViewById(R.id.order_details_list_recycler_view);
    totalTaxAmount = root.findViewById(R.id.total_tax_amount);
    totalTaxAmountValue = root.findViewById(R.id.total_tax_amount_value);
    totalTaxValue = root.findViewById(R.id.total_tax_value);
    shippingAmountValue = root.findViewById(R.id.shipping_amount_value);
    immediateDeduction = root.findViewById(R.id.immediate_deduction);
    totalAmountValue = root.findViewById(R.id.total_amount_value);
  }
}
