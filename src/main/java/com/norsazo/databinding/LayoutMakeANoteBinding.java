/*
 * Binds the make-a-note layout without child fields; the tablet binding extends this class.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_make_a_note. */
public class LayoutMakeANoteBinding extends BaseBinding {
  public LayoutMakeANoteBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
