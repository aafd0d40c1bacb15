package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_third_party_list. */
public class FragmentThirdPartyListBinding extends BaseBinding {
  public FragmentThirdPartyListBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
