package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_color_detail_page_combination_tab. */
public class FragmentColorDetailPageCombinationTabBinding extends BaseBinding {
  public FragmentColorDetailPageCombinationTabBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
