/*
 * Exposes the ImageView of one image item, found by id on the root once in the constructor and
 * kept final.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_view_image. */
public class ItemViewImageBinding extends BaseBinding {
  public final ImageView image;
  public ItemViewImageBinding(View root, DataBindingComponent component) {
    super(root, component);
    image = root.findViewById(R.id.image);
  }
}
