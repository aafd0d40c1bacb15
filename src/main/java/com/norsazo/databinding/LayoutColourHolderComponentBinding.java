/*
 * Holds the header row with its icon, title and action, plus the colour list of a colour holder
 * component, all resolved by id from the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_colour_holder_component. */
public class LayoutColourHolderComponentBinding extends BaseBinding {
  /**
   * This field is a LinearLayout, separate from the titleText TextView, so the row and the text
   * are distinct views to update.
   */
  public final LinearLayout titleView;
  public final ImageView headerIcon;
  public final TextView titleText;
  public final ImageView headerAction;
  public final RecyclerView colourList;

  public LayoutColourHolderComponentBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleView = root.findViewById(R.id.title_view);
    headerIcon = root.findViewById(R.id.header_icon);
    titleText = root.findViewById(R.id.title_text);
    headerAction = root.findViewById(R.id.header_action);
    colourList = root.findViewById(R.id.colour_list);
  }
}
