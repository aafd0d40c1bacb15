/*
 * Gives the change password layout a binding with no view fields; only the root is kept.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/change_password_layout. */
public class ChangePasswordLayoutBinding extends BaseBinding {
  public ChangePasswordLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
