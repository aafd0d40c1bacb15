/*
 * Binds the forgot-password layout without exposing any views; only the root and component reach
 * BaseBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_forgot_password. */
public class FragmentForgotPasswordBinding extends BaseBinding {
  public FragmentForgotPasswordBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
