/*
 * Exposes the colour accuracy screen's title and disclaimer text views, each resolved once by id
 * from the inflated root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_colour_accuracy. */
public class FragmentColourAccuracyBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView disclaimerText;

  public FragmentColourAccuracyBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    // Like every lookup here, this gives null when the root holds no view with this id.
    disclaimerText = root.findViewById(R.id.disclaimer_text);
  }
}
