/*
 * Holds the colour strip, name, date and options icon of one idea row, each resolved by id from
 * the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_idea_item. */
public class LayoutIdeaItemBinding extends BaseBinding {
  /**
   * The strip is a LinearLayout, so callers can place several child views in it.
   */
  public final LinearLayout colourStrip;
  public final TextView ideaName;
  public final TextView ideaDate;
  public final ImageView optionsButton;

  public LayoutIdeaItemBinding(View root, DataBindingComponent component) {
    super(root, component);
    colourStrip = root.findViewById(R.id.colour_strip);
    ideaName = root.findViewById(R.id.idea_name);
    ideaDate = root.findViewById(R.id.idea_date);
    optionsButton = root.findViewById(R.id.options_button);
  }
}
