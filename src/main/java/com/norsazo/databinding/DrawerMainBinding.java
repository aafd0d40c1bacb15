/*
 * Gives the main drawer layout a binding with no view fields; only the root is kept.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/drawer_main. */
public class DrawerMainBinding extends BaseBinding {
  public DrawerMainBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
