package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_details_page_size_section_layout. */
public class ProductDetailsPageSizeSectionLayoutBinding extends BaseBinding {
  public final TextView sizeTitle;
  public final RadioGroup sizeGroup;
  public final TextView priceText;
  public final Button addToCartButton;
  public final Button paintCalculatorButton;

  public ProductDetailsPageSizeSectionLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
    sizeTitle = root.findViewById(R.id.size_title);
    sizeGroup = root.findViewById(R.id.size_group);
    priceText = root.findViewById(R.id.price_text);
    addToCartButton = root.findViewById(R.id.add_to_cart_button);
    paintCalculatorButton = root.findViewById(R.id.paint_calculator_button);
  }
}
