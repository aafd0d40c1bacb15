/*
 * A serializable, read-only shipment holding its available shipping rates and the selected rate,
 * both mapped from snake-case JSON keys.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One shipment of a cart with its shipping rates and the selected one.
 */
public class Shipment implements Serializable {
    private Integer id;
    @SerializedName("shipping_rates")
    private List<ShippingRate> shippingRates;
    /**
     * Held as a separate object; nothing here checks that it is one of the entries in
     * shippingRates.
     */
    @SerializedName("selected_shipping_rate")
    private ShippingRate selectedShippingRate;

    public Integer getId() {
        return id;
    }

    public List<ShippingRate> getShippingRates() {
        return shippingRates;
    }

    public ShippingRate getSelectedShippingRate() {
        return selectedShippingRate;
    }
}
