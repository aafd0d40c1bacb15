/*
 * Declares no views and inherits none, so the tablet and phone note layouts share only the root
 * and component here.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/layout_make_a_note: the same views as the phone layout, so callers cast to LayoutMakeANoteBinding. */
public class LayoutMakeANoteTabletBinding extends LayoutMakeANoteBinding {
  public LayoutMakeANoteTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
