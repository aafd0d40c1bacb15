package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/adapter_products_to_color_visualizer. */
public class AdapterProductsToColorVisualizerBinding extends BaseBinding {
  public AdapterProductsToColorVisualizerBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
