/*
 * Holds the placeholder panel, its text and continue button, and a content frame of the
 * under-development page, all found by id on the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_page_under_development. */
public class LayoutPageUnderDevelopmentBinding extends BaseBinding {
  public final LinearLayout placeholderView;
  public final TextView placeholderText;
  public final Button continueButton;
  /**
   * The content frame is separate from the placeholder LinearLayout, so the two can be shown or
   * hidden independently.
   */
  public final FrameLayout contentView;

  public LayoutPageUnderDevelopmentBinding(View root, DataBindingComponent component) {
    super(root, component);
    placeholderView = root.findViewById(R.id.placeholder_view);
    placeholderText = root.findViewById(R.id.placeholder_text);
    continueButton = root.findViewById(R.id.continue_button);
    contentView = root.findViewById(R.id.content_view);
  }
}
