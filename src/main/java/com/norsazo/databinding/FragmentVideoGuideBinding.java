package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_video_guide. */
public class FragmentVideoGuideBinding extends BaseBinding {
  public FragmentVideoGuideBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
