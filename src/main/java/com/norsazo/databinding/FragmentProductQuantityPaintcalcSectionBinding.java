/*
 * Binds the product page's paint calculator section, which holds a single Button.
 * FragmentProductDetailsPageBinding exposes this binding as paintcalcSection, so callers reach the
 * button through that field.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_product_quantity_paintcalc_section: the product page's paint calculator button. */
public class FragmentProductQuantityPaintcalcSectionBinding extends BaseBinding {
  public final Button paintCalculatorButton;

  public FragmentProductQuantityPaintcalcSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
    paintCalculatorButton = root.findViewById(R.id.paint_calculator_button);
  }
}
