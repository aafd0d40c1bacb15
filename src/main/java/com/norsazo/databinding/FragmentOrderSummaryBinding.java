package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_order_summary. */
public class FragmentOrderSummaryBinding extends BaseBinding {
  public FragmentOrderSummaryBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
