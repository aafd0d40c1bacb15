/*
 * One shipments_attributes entry, which pairs a shipment id with the id of the shipping rate
 * chosen for it.
 */
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;

/**
 * Request part: a shipment and the shipping rate chosen for it.
 */
public class ShipmentsAttribute {
    /**
     * Both ids are primitive ints, so an id that is never set is sent as 0 and is not left out.
     */
    private int id;
    @SerializedName("selected_shipping_rate_id")
    private int selectedShippingRateId;

    public void setId(int id) {
        this.id = id;
    }

    public void setSelectedShippingRateId(int selectedShippingRateId) {
        this.selectedShippingRateId = selectedShippingRateId;
    }
}
