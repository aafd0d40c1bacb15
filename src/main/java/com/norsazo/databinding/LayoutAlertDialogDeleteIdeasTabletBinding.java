/*
 * Adds no fields; its constructor reruns the parent's twelve lookups, so the tablet layout must
 * carry those ids with the same view types.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/layout_alert_dialog_delete_ideas: the same views as the phone layout, so callers cast to LayoutAlertDialogDeleteIdeasBinding2. */
public class LayoutAlertDialogDeleteIdeasTabletBinding extends LayoutAlertDialogDeleteIdeasBinding2 {
  public LayoutAlertDialogDeleteIdeasTabletBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
