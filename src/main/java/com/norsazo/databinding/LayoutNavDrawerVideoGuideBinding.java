/*
 * Binds the navigation drawer video guide layout; it declares no child views and only passes the
 * root and component on.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_nav_drawer_video_guide. */
public class LayoutNavDrawerVideoGuideBinding extends BaseBinding {
  public LayoutNavDrawerVideoGuideBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
