package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_user_profile. */
public class FragmentUserProfileBinding extends BaseBinding {
  public FragmentUserProfileBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
