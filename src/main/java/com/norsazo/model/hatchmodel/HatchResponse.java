/*
 * A Gson model of the retailer service's top-level object. Its single field is read from the JSON
 * key given in its SerializedName annotation.
 */
package com.norsazo.model.hatchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the retailer ("where to buy") service.
 */
public class HatchResponse {
    @SerializedName("iceleads_interface")
    private IceleadsInterface iceleadsInterface;

    public IceleadsInterface getIceleadsInterface() {
        return iceleadsInterface;
    }

    public void setIceleadsInterface(IceleadsInterface iceleadsInterface) {
        this.iceleadsInterface = iceleadsInterface;
    }
}
