/*
 * Holds the thumbnail and title of one video guide row; the title id matches the guide fragment's,
 * but each binding searches only its own root.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_video_guide. */
public class ItemVideoGuideBinding extends BaseBinding {
  public final ImageView thumbnailImage;
  public final TextView titleText;

  public ItemVideoGuideBinding(View root, DataBindingComponent component) {
    super(root, component);
    thumbnailImage = root.findViewById(R.id.thumbnail_image);
    titleText = root.findViewById(R.id.title_text);
  }
}
