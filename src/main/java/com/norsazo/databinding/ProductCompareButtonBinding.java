package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_compare_button. */
public class ProductCompareButtonBinding extends BaseBinding {
  public final TextView selectedCount;
  public final Button compareButton;

  public ProductCompareButtonBinding(View root, DataBindingComponent component) {
    super(root, component);
    selectedCount = root.findViewById(R.id.selected_count);
    compareButton = root.findViewById(R.id.compare_button);
  }
}
