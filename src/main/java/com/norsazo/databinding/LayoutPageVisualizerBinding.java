/*
 * Exposes only the title text of the visualizer page layout, looked up by id from the root once at
 * construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_page_visualizer. */
public class LayoutPageVisualizerBinding extends BaseBinding {
  public final TextView titleText;

  public LayoutPageVisualizerBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
  }
}
