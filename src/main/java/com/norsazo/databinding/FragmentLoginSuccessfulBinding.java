package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_login_successful. */
public class FragmentLoginSuccessfulBinding extends BaseBinding {
  public FragmentLoginSuccessfulBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
