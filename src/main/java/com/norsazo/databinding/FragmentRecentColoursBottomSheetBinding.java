package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_recent_colours_bottom_sheet. */
public class FragmentRecentColoursBottomSheetBinding extends BaseBinding {
  public FragmentRecentColoursBottomSheetBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
