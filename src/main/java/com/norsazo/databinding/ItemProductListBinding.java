/*
 * Holds the image, name, colour view and remove icon of one product list row, each resolved by id
 * from the root once at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_product_list. */
public class ItemProductListBinding extends BaseBinding {
  public final ImageView productImage;
  public final TextView productName;
  public final View colorView;
  public final ImageView removeButton;

  /**
   * All four fields are final; if the layout lacks one of the ids, that field stays null for the
   * binding's life.
   */
  public ItemProductListBinding(View root, DataBindingComponent component) {
    super(root, component);
    productImage = root.findViewById(R.id.product_image);
    productName = root.findViewById(R.id.product_name);
    colorView = root.findViewById(R.id.color_view);
    removeButton = root.findViewById(R.id.remove_button);
  }
}
