package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_third_party_detail. */
public class FragmentThirdPartyDetailBinding extends BaseBinding {
  public FragmentThirdPartyDetailBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
