/*
 * Binds the sw600dp variant of the delete-account warning layout without adding anything; every
 * lookup runs in the inherited constructor.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout-sw600dp/fragment_delete_account_warning: the same views as the phone layout, so callers cast to FragmentDeleteAccountWarningBinding. */
public class FragmentDeleteAccountWarningTabletBinding extends FragmentDeleteAccountWarningBinding {
  public FragmentDeleteAccountWarningTabletBinding(View root, DataBindingComponent component) {
    // Passes root and component straight through, so any id missing from the tablet layout leaves
    // the matching inherited field null.
    super(root, component);
  }
}
