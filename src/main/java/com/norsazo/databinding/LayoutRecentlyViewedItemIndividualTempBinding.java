package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_recently_viewed_item_individual_temp. */
public class LayoutRecentlyViewedItemIndividualTempBinding extends BaseBinding {
  public LayoutRecentlyViewedItemIndividualTempBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
