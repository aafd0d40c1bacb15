/*
 * Holds the all-colours-for-a-product screen's views, found once: close button, title, hue bar
 * list, colour grid and an empty-state text.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_all_color_for_products. */
public class FragmentAllColorForProductsBinding extends BaseBinding {
  public final ImageView closeButton;
  public final TextView titleText;
  public final RecyclerView hueBar;
  public final RecyclerView colourGrid;
  public final TextView emptyText;

  /**
   * The two RecyclerViews still need a layout manager and adapter from the screen's code; the
   * binding only finds them.
   */
  public FragmentAllColorForProductsBinding(View root, DataBindingComponent component) {
    super(root, component);
    closeButton = root.findViewById(R.id.close_button);
    titleText = root.findViewById(R.id.title_text);
    hueBar = root.findViewById(R.id.hue_bar);
    colourGrid = root.findViewById(R.id.colour_grid);
    emptyText = root.findViewById(R.id.empty_text);
  }
}
