package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One shipping rate (delivery method) of a shipment.
 */
public class ShippingRate implements Serializable {
    private String name;
    @SerializedName("display_cost")
    private String displayCost;

    public String getName() {
        return name;
    }

    public String getDisplayCost() {
        return displayCost;
    }
}
