/*
 * Gives typed access to the image and help text of the single-image layout, both resolved by id
 * from the root once at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_view_image. */
public class FragmentViewImageBinding extends BaseBinding {
  public final ImageView image;
  public final TextView helpText;

  public FragmentViewImageBinding(View root, DataBindingComponent component) {
    super(root, component);
    image = root.findViewById(R.id.image);
    helpText = root.findViewById(R.id.help_text);
  }
}
