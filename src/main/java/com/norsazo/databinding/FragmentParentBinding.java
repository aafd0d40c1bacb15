/*
 * Finds the one FrameLayout that holds a child fragment, looking it up by
 * child_fragment_container, an id that differs from the field name.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_parent. */
public class FragmentParentBinding extends BaseBinding {
  public final FrameLayout childContainer;

  public FragmentParentBinding(View root, DataBindingComponent component) {
    super(root, component);
    childContainer = root.findViewById(R.id.child_fragment_container);
  }
}
