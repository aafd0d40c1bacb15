package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_detail_page_ideas_share_section. */
public class ProductDetailPageIdeasShareSectionBinding extends BaseBinding {
  public final Button saveButton;
  public final Button shareButton;
  public final Button visualizeButton;

  public ProductDetailPageIdeasShareSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
    saveButton = root.findViewById(R.id.save_button);
    shareButton = root.findViewById(R.id.share_button);
    visualizeButton = root.findViewById(R.id.visualize_button);
  }
}
