package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_search_page. */
public class FragmentSearchPageBinding extends BaseBinding {
  public FragmentSearchPageBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
