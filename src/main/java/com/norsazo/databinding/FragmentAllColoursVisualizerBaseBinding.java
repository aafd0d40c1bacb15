package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_all_colours_visualizer_base. */
public class FragmentAllColoursVisualizerBaseBinding extends BaseBinding {
  public FragmentAllColoursVisualizerBaseBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
