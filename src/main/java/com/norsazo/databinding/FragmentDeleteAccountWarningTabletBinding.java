package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/fragment_delete_account_warning. */
public class FragmentDeleteAccountWarningTabletBinding extends BaseBinding {
  public FragmentDeleteAccountWarningTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
