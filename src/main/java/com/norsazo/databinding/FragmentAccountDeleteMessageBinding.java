package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_account_delete_message. */
public class FragmentAccountDeleteMessageBinding extends BaseBinding {
  public FragmentAccountDeleteMessageBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
