/*
 * Holds the icon and title of the add-idea item, both found by id on the root at construction and
 * never reassigned afterwards.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_add_idea_item. */
public class LayoutAddIdeaItemBinding extends BaseBinding {
  public final ImageView addIcon;
  public final TextView addTitle;

  public LayoutAddIdeaItemBinding(View root, DataBindingComponent component) {
    super(root, component);
    addIcon = root.findViewById(R.id.add_icon);
    addTitle = root.findViewById(R.id.add_title);
  }
}
