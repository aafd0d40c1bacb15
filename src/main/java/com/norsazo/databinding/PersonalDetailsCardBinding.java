package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/personal_details_card. */
public class PersonalDetailsCardBinding extends BaseBinding {
  public PersonalDetailsCardBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
