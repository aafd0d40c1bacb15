/*
 * Finds the store finder screen's primary and secondary action ImageViews under root. Both must be
 * ImageViews in the layout, or construction fails with ClassCastException.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_store_finder. */
public class FragmentStoreFinderBinding extends BaseBinding {
  public final ImageView ivPrimaryAction;
  public final ImageView ivSecondaryAction;

  public FragmentStoreFinderBinding(View root, DataBindingComponent component) {
    super(root, component);
    ivPrimaryAction = root.findViewById(R.id.iv_primary_action);
    ivSecondaryAction = root.findViewById(R.id.iv_secondary_action);
  }
}
