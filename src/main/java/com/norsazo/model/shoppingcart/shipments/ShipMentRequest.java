/*
 * Outer body for CommerceApi.updateShipment. Gson writes the wrapped object under "order", which
 * gives {"order":{"shipments_attributes":[...]}}. Gson by default leaves null fields out, so if
 * the setter is never called the body is {}.
 */
package com.norsazo.model.shoppingcart.shipments;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that sets the shipping rates of a cart.
 */
public class ShipMentRequest {
    @SerializedName("order")
    private ShipMentAttributeRequest shipMentAttributeRequest;

    public void setShipMentAttributeRequest(ShipMentAttributeRequest shipMentAttributeRequest) {
        this.shipMentAttributeRequest = shipMentAttributeRequest;
    }
}
