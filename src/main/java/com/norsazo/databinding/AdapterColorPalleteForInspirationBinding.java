package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/adapter_color_pallete_for_inspiration. */
public class AdapterColorPalleteForInspirationBinding extends BaseBinding {
  public AdapterColorPalleteForInspirationBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
