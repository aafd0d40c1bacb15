package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/adapter_colour_hue_bar_for_product_to_color. */
public class AdapterColourHueBarForProductToColorBinding extends BaseBinding {
  public AdapterColourHueBarForProductToColorBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
