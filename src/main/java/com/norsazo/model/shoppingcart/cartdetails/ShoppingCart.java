/*
 * Read-only model of a cart as Gson decodes it from the commerce server's JSON. Snake_case keys
 * reach fields through @SerializedName, and plain keys map by field name. There are no setters, so
 * values come only from deserialization, and any key missing from the JSON reads back as null. The
 * class is Serializable, so Java serialization of a cart also needs every nested type it holds to
 * be Serializable.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A cart (order) as the shop server returns it.
 */
public class ShoppingCart implements Serializable {
    /**
     * Decoded from the server key "number". This is the value CommerceApi takes as cartNumber for
     * its {number} path segment.
     */
    @SerializedName("number")
    private String cartNumber;
    /**
     * CommerceApi sends this as the order_token query value next to the cart number.
     */
    private String token;
    private String state;
    private String email;
    private String currency;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The display_* fields are strings the server has already formatted, not numbers, so they can
     * be shown but not added up.
     */
    @SerializedName("display_item_total")
    private String displayItemTotal;
    @SerializedName("display_ship_total")
    private String displayShipTotal;
    @SerializedName("display_included_tax_total")
    private String displayIncludedTaxTotal;
    @SerializedName("display_adjustment_total")
    private String displayAdjustmentTotal;
    @SerializedName("display_total")
    private String displayTotal;
    /**
     * Stays null, not empty, when the JSON has no line_items key.
     */
    @SerializedName("line_items")
    private List<LineItem> lineItems;
    @SerializedName("ship_address")
    private CartAddress shipAddress;
    @SerializedName("bill_address")
    private CartAddress billingAddress;
    /**
     * Has no annotation, so the JSON key must be exactly "shipments".
     */
    private List<Shipment> shipments;
    // the coupon codes applied to the cart
    @SerializedName("coupon_codes")
    private List<String> couponCodes;

    public String getCartNumber() {
        return cartNumber;
    }

    public String getToken() {
        return token;
    }

    public String getState() {
        return state;
    }

    public String getEmail() {
        return email;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayItemTotal() {
        return displayItemTotal;
    }

    public String getDisplayShipTotal() {
        return displayShipTotal;
    }

    public String getDisplayIncludedTaxTotal() {
        return displayIncludedTaxTotal;
    }

    public String getDisplayAdjustmentTotal() {
        return displayAdjustmentTotal;
    }

    public String getDisplayTotal() {
        return displayTotal;
    }

    /**
     * Returns the decoded list itself, not a copy, so changing it changes this cart.
     */
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public CartAddress getShipAddress() {
        return shipAddress;
    }

    public CartAddress getBillingAddress() {
        return billingAddress;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public List<Shipment> getShipments() {
        return shipments;
    }
}
