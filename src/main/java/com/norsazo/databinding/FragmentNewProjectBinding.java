/*
 * Binds the new project layout without any view fields; only BaseBinding receives the root and
 * component.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_new_project. */
public class FragmentNewProjectBinding extends BaseBinding {
  public FragmentNewProjectBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
