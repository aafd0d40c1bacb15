/*
 * Finds the three views of the article details layout once, when built from an inflated root, and
 * keeps them in final fields after BaseBinding has received the root and component.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_article_details. */
public class FragmentArticleDetailsBinding2 extends BaseBinding {
  public final ImageView thumbnailImage;
  public final TextView titleText;
  public final TextView descriptionText;

  public FragmentArticleDetailsBinding2(View root, DataBindingComponent component) {
    super(root, component);
    // Each lookup searches root and its children by id and gives null when the layout has no such
    // id.
    thumbnailImage = root.findViewById(R.id.thumbnail_image);
    titleText = root.findViewById(R.id.title_text);
    descriptionText = root.findViewById(R.id.description_text);
  }
}
