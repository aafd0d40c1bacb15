package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_add_idea_item. */
public class LayoutAddIdeaItemBinding extends BaseBinding {
  public LayoutAddIdeaItemBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
