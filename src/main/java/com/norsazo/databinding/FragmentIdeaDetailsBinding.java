package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_idea_details. */
public class FragmentIdeaDetailsBinding extends BaseBinding {
  public FragmentIdeaDetailsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
