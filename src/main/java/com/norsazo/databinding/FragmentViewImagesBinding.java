/*
 * Gives typed access to the image list and help text of the multi-image layout; both are looked up
 * on the root once, so later layout changes are not reflected.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_view_images. */
public class FragmentViewImagesBinding extends BaseBinding {
  public final RecyclerView imageList;
  public final TextView helpText;

  public FragmentViewImagesBinding(View root, DataBindingComponent component) {
    super(root, component);
    imageList = root.findViewById(R.id.image_list);
    helpText = root.findViewById(R.id.help_text);
  }
}
