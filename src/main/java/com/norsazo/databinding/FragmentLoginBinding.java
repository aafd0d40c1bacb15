package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_login. */
public class FragmentLoginBinding extends BaseBinding {
  public FragmentLoginBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
