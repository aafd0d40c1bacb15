package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/adapter_all_colors_fragment_pallete. */
public class AdapterAllColorsFragmentPalleteBinding extends BaseBinding {
  public AdapterAllColorsFragmentPalleteBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
