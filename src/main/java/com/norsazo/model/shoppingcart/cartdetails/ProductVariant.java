/*
 * A serializable, read-only variant of a cart line: ids, name, size, colour and colour hex.
 * product_id and color_hex are mapped from snake-case JSON keys.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The product variant of a cart line.
 */
public class ProductVariant implements Serializable {
    /**
     * Boxed, so a missing product id stays null rather than 0.
     */
    @SerializedName("product_id")
    private Integer productId;
    private String santa_maria_product_id;
    private String name;
    private String size;
    private String color;
    @SerializedName("color_hex")
    private String colorHex;

    public Integer getProductId() {
        return productId;
    }

    public String getSanta_maria_product_id() {
        return santa_maria_product_id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getColorHex() {
        return colorHex;
    }
}
