/*
 * Holds the order summary sheet: a title, a close control, the line items list and two total
 * texts. Each is looked up once by id under the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_order_summary. */
public class FragmentOrderSummaryBinding extends BaseBinding {
  public final TextView titleText;
  /**
   * A plain View, so any view type works as the close control.
   */
  public final View closeButton;
  public final RecyclerView lineItemsList;
  /**
   * totalsText and totalText are different ids and different views, even though their names differ
   * by one letter.
   */
  public final TextView totalsText;
  public final TextView totalText;

  public FragmentOrderSummaryBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    closeButton = root.findViewById(R.id.close_button);
    lineItemsList = root.findViewById(R.id.line_items_list);
    totalsText = root.findViewById(R.id.totals_text);
    totalText = root.findViewById(R.id.total_text);
  }
}
