/*
 * Holds the title, close icon, create-new-idea text and list of the bottom sheet layout, each
 * looked up by id from the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/layout_bottom_sheet. */
public class LayoutBottomSheetBinding extends BaseBinding {
  public final TextView titleText;
  public final ImageView closeButton;
  /**
   * This field is a TextView rather than a Button; the view at this id must be a TextView or
   * subclass, else the assignment throws ClassCastException.
   */
  public final TextView createNewIdeaButton;
  public final RecyclerView recyclerView;

  public LayoutBottomSheetBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    closeButton = root.findViewById(R.id.close_button);
    createNewIdeaButton = root.findViewById(R.id.create_new_idea_button);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
