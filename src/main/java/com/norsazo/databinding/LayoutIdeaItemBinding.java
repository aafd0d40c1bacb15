package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_idea_item. */
public class LayoutIdeaItemBinding extends BaseBinding {
  public LayoutIdeaItemBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
