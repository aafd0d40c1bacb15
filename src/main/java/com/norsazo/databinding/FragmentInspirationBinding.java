/*
 * Binds the inspiration screen and exposes only its list, found by recycler_view under the root.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_inspiration. */
public class FragmentInspirationBinding extends BaseBinding {
  public final RecyclerView recyclerView;

  public FragmentInspirationBinding(View root, DataBindingComponent component) {
    super(root, component);
    // Null if the layout lacks recycler_view; the adapter and layout manager are left to the
    // caller.
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
