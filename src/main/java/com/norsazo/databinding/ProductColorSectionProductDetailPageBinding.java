package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_color_section_product_detail_page. */
public class ProductColorSectionProductDetailPageBinding extends BaseBinding {
  public final LinearLayout colorSwatch;
  public final TextView colorNameTextView;
  public final TextView colorCodeTextView;
  public final Button chooseColourButton;

  public ProductColorSectionProductDetailPageBinding(View root, DataBindingComponent component) {
    super(root, component);
    colorSwatch = root.findViewById(R.id.color_swatch);
    colorNameTextView = root.findViewById(R.id.color_name_text_view);
    colorCodeTextView = root.findViewById(R.id.color_code_text_view);
    chooseColourButton = root.findViewById(R.id.choose_colour_button);
  }
}
