/*
 * Binds the recently viewed multiple element item layout; no child views are looked up, only the
 * root and component are handed on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_recently_viewed_mutliple_element_item. */
public class LayoutRecentlyViewedMutlipleElementItemBinding extends BaseBinding {
  public LayoutRecentlyViewedMutlipleElementItemBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
