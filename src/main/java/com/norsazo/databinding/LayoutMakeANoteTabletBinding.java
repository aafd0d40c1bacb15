package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/layout_make_a_note. */
public class LayoutMakeANoteTabletBinding extends BaseBinding {
  public LayoutMakeANoteTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
