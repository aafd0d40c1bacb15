/*
 * Wraps fragment_splash_screen's root without view fields; it only passes root and component to
 * BaseBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_splash_screen. */
public class FragmentSplashScreenBinding extends BaseBinding {
  public FragmentSplashScreenBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
