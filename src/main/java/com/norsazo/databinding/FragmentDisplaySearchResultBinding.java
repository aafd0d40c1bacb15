package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_display_search_result. */
public class FragmentDisplaySearchResultBinding extends BaseBinding {
  public FragmentDisplaySearchResultBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
