/*
 * Middle layer of the shipment request body. ShipMentRequest wraps it under "order", and it holds
 * the ShipmentsAttribute entries sent as "shipments_attributes".
 */
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request part: the shipments whose shipping rates change.
 */
public class ShipMentAttributeRequest {
    @SerializedName("shipments_attributes")
    private List<ShipmentsAttribute> shipmentsAttributes;

    public void setShipmentsAttributes(List<ShipmentsAttribute> shipmentsAttributes) {
        this.shipmentsAttributes = shipmentsAttributes;
    }
}
