package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/signup_password_hint. */
public class SignupPasswordHintBinding extends BaseBinding {
  public SignupPasswordHintBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
