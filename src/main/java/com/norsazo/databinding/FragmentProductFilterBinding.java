/*
 * Binds the product filter panel's views once under root: a close icon, a clear text, a filter
 * RecyclerView, the panel LinearLayout and resultCountButton. Fields are final and typed to each
 * view class. A layout that swaps, for example, the clear TextView for another class fails with
 * ClassCastException in the constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_product_filter. */
public class FragmentProductFilterBinding extends BaseBinding {
  public final ImageView closeButton;
  public final TextView clearButton;
  public final RecyclerView filterRecyclerView;
  public final LinearLayout filterPanel;
  public final Button resultCountButton;

  public FragmentProductFilterBinding(View root, DataBindingComponent component) {
    super(root, component);
    closeButton = root.findViewById(R.id.close_button);
    clearButton = root.findViewById(R.id.clear_button);
    filterRecyclerView = root.findViewById(R.id.filter_recycler_view);
    filterPanel = root.findViewById(R.id.filter_panel);
    resultCountButton = root.findViewById(R.id.result_count_button);
  }
}
