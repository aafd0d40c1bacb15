/*
 * Gson model of one shipping rate: its id, its name and a cost string the server has already
 * formatted. It is only filled by deserialization and has no setters.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One shipping rate (delivery method) of a shipment.
 */
public class ShippingRate implements Serializable {
    private Integer id;
    private String name;
    @SerializedName("display_cost")
    private String displayCost;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayCost() {
        return displayCost;
    }
}
