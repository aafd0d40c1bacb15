/*
 * A Gson model of one retailer: a name, and a purchase link read from the JSON key purchase_link.
 * Both are read-only.
 */
package com.norsazo.model.hatchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One retailer that sells an article, with its shop link.
 */
public class Retailer {
    private String name;
    @SerializedName("purchase_link")
    private String purchaseLink;

    public String getName() {
        return name;
    }

    public String getPurchaseLink() {
        return purchaseLink;
    }
}
