/*
 * A serializable cart line and ShoppingCartItem. Its JSON key "variant" maps to productVariant.
 * After creation, only the display image and the interior or exterior text can be changed.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a cart: the variant, quantity and amount.
 */
public class LineItem implements ShoppingCartItem, Serializable {
    /**
     * Boxed Integers, so unset values are null rather than 0, and unboxing them throws.
     */
    private Integer id;
    /**
     * Java serialization of a LineItem also writes this object, which works because ProductVariant
     * is Serializable.
     */
    @SerializedName("variant")
    private ProductVariant productVariant;
    private Integer quantity;
    private String display_amount;
    private String displayImage;
    private String interiorOrExterior;

    public Integer getId() {
        return id;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getDisplay_amount() {
        return display_amount;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public String getInteriorOrExterior() {
        return interiorOrExterior;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setInteriorOrExterior(String interiorOrExterior) {
        this.interiorOrExterior = interiorOrExterior;
    }
}
