/*
 * Gives the custom list dialog layout a binding with no view fields; only the root is kept.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/custom_list_dialog_layout. */
public class CustomListDialogLayoutBinding extends BaseBinding {
  public CustomListDialogLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
