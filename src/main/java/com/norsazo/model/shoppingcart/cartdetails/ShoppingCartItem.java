package com.norsazo.model.shoppingcart.cartdetails;

/**
 * A row of the shopping cart list: a line item or the discount row.
 */
public interface ShoppingCartItem {
}
