package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_delete_account_warning. */
public class FragmentDeleteAccountWarningBinding extends BaseBinding {
  public FragmentDeleteAccountWarningBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
