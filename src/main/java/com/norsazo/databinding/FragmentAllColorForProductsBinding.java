package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_all_color_for_products. */
public class FragmentAllColorForProductsBinding extends BaseBinding {
  public final ImageView backButton;
  public final TextView titleText;
  public final RecyclerView colourGrid;

  public FragmentAllColorForProductsBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    colourGrid = root.findViewById(R.id.colour_grid);
  }
}
