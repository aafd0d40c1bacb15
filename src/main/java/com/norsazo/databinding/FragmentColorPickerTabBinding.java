/*
 * Gives the colour picker tab its two buttons, each found by id under the root once at
 * construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_color_picker_tab. */
public class FragmentColorPickerTabBinding extends BaseBinding {
  public final Button colourPickerButton;
  /** Starts the colour scanner tool (ButtonClickDispatcher kind 7). */
  public final Button colourScannerButton;

  public FragmentColorPickerTabBinding(View root, DataBindingComponent component) {
    super(root, component);
    // Null if the layout lacks colour_picker_button; both button fields stay fixed for the life of
    // this binding.
    colourPickerButton = root.findViewById(R.id.colour_picker_button);
    colourScannerButton = root.findViewById(R.id.colour_scanner_button);
  }
}
