package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_compare_card. */
public class ProductCompareCardBinding extends BaseBinding {
  public final TextView productName;
  public final LinearLayout unselectedView;
  public final Button selectButton;
  public final LinearLayout selectedView;
  public final TextView selectedText;

  public ProductCompareCardBinding(View root, DataBindingComponent component) {
    super(root, component);
    productName = root.findViewById(R.id.product_name);
    unselectedView = root.findViewById(R.id.unselected_view);
    selectButton = root.findViewById(R.id.select_button);
    selectedView = root.findViewById(R.id.selected_view);
    selectedText = root.findViewById(R.id.selected_text);
  }
}
