/*
 * Holds the discount code entry, apply and remove controls, message, subtotal, discount and
 * delivery texts of the cart's discount section, all resolved by id from the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/item_shopping_cart_discount_code. */
public class ItemShoppingCartDiscountCodeBinding extends BaseBinding {
  public final LinearLayout discountCodeLayout;
  public final EditText discountCodeInput;
  /**
   * No lookup is made for this field; it is assigned from the discount input, so both names refer
   * to one EditText, and text, focus or listeners set through either affect the same view.
   */
  public final EditText couponCodeInput;
  public final Button applyButton;
  public final TextView removeDiscountButton;
  public final TextView discountMessage;
  public final TextView subTotal;
  public final LinearLayout discountLayout;
  public final TextView discountAmount;
  public final TextView deliveryCost;

  public ItemShoppingCartDiscountCodeBinding(View root, DataBindingComponent component) {
    super(root, component);
    discountCodeLayout = root.findViewById(R.id.discount_code_layout);
    // This assignment must come before the alias that follows, because reading a final field
    // before it is assigned does not compile.
    discountCodeInput = root.findViewById(R.id.discount_code_input);
    // The code the apply click reads is the one typed in the discount field.
    couponCodeInput = discountCodeInput;
    applyButton = root.findViewById(R.id.apply_button);
    removeDiscountButton = root.findViewById(R.id.remove_discount_button);
    discountMessage = root.findViewById(R.id.discount_message);
    subTotal = root.findViewById(R.id.sub_total);
    discountLayout = root.findViewById(R.id.discount_layout);
    discountAmount = root.findViewById(R.id.discount_amount);
    deliveryCost = root.findViewById(R.id.delivery_cost);
  }
}
