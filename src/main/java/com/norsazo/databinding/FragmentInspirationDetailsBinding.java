/*
 * Exposes the inspiration detail views: an image, title and description texts, and a colour list.
 * Each is looked up once by id from the root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_inspiration_details. */
public class FragmentInspirationDetailsBinding extends BaseBinding {
  public final ImageView detailImage;
  public final TextView titleText;
  public final TextView descriptionText;
  public final RecyclerView colourList;

  public FragmentInspirationDetailsBinding(View root, DataBindingComponent component) {
    super(root, component);
    detailImage = root.findViewById(R.id.detail_image);
    titleText = root.findViewById(R.id.title_text);
    descriptionText = root.findViewById(R.id.description_text);
    // Another layout also uses colour_list, but each lookup is scoped to its own root, so the two
    // bindings get separate lists.
    colourList = root.findViewById(R.id.colour_list);
  }
}
