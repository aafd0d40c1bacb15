/*
 * Holds one shopping cart row's views, found once when the row's binding is created. These are the
 * product image and text details, the colour swatch and name, the price, and the quantity controls
 * with their remove button. The adapter can then update a row by field access alone.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/adapter_shopping_cart. */
public class AdapterShoppingCartBinding extends BaseBinding {
  public final ImageView productImage;
  public final View productDetails;
  public final TextView productName;
  public final TextView productSize;
  public final View colorSwatch;
  public final TextView colorName;
  public final TextView productPrice;
  public final View decreaseButton;
  public final TextView quantityText;
  public final View increaseButton;
  public final View removeButton;

  /**
   * Every id is searched from the row's root; a missing id leaves that field null.
   */
  public AdapterShoppingCartBinding(View root, DataBindingComponent component) {
    super(root, component);
    productImage = root.findViewById(R.id.product_image);
    productDetails = root.findViewById(R.id.product_details);
    productName = root.findViewById(R.id.product_name);
    productSize = root.findViewById(R.id.product_size);
    colorSwatch = root.findViewById(R.id.color_swatch);
    colorName = root.findViewById(R.id.color_name);
    productPrice = root.findViewById(R.id.product_price);
    decreaseButton = root.findViewById(R.id.decrease_button);
    quantityText = root.findViewById(R.id.quantity_text);
    increaseButton = root.findViewById(R.id.increase_button);
    removeButton = root.findViewById(R.id.remove_button);
  }
}
