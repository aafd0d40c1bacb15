package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_video_guide. */
public class ItemVideoGuideBinding extends BaseBinding {
  public ItemVideoGuideBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
