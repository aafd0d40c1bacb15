/*
 * Binds the opening animation screen and exposes its animated view, found once by id under the
 * root.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_opening_animation. */
public class FragmentOpeningAnimationBinding extends BaseBinding {
  /**
   * A plain View, so any view type at animated_view fits, and animation goes through the View API.
   */
  public final View animatedView;

  public FragmentOpeningAnimationBinding(View root, DataBindingComponent component) {
    super(root, component);
    animatedView = root.findViewById(R.id.animated_view);
  }
}
