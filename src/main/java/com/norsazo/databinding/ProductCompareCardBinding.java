package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_compare_card. */
public class ProductCompareCardBinding extends BaseBinding {
  public final LinearLayout unselectedView;
  public final LinearLayout selectedView;

  public ProductCompareCardBinding(View root, DataBindingComponent component) {
    super(root, component);
    unselectedView = root.findViewById(R.id.unselected_view);
    selectedView = root.findViewById(R.id.selected_view);
  }
}
