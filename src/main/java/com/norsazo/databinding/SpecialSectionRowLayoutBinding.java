package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/special_section_row_layout. */
public class SpecialSectionRowLayoutBinding extends BaseBinding {
  public SpecialSectionRowLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
