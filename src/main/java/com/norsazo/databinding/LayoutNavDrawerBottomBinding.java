/*
 * Binds the lower navigation drawer layout; it declares no child views and only passes the root
 * and component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_nav_drawer_bottom. */
public class LayoutNavDrawerBottomBinding extends BaseBinding {
  public LayoutNavDrawerBottomBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
