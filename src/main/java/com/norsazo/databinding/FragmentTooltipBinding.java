/*
 * Wraps fragment_tooltip's root with no view fields, so both it and its tablet subclass expose
 * only what BaseBinding holds.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_tooltip. */
public class FragmentTooltipBinding extends BaseBinding {
  public FragmentTooltipBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
