/*
 * Wraps fragment_password_reset's root with no view fields of its own; it only passes root and
 * component to BaseBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_password_reset. */
public class FragmentPasswordResetBinding extends BaseBinding {
  public FragmentPasswordResetBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
