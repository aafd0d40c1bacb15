/*
 * A mutable holder for an add-to-cart event: the item list, product name, numeric price and
 * display price. It is filled through setters and read through getters.
 */
package com.norsazo.model.fbevent;

import java.util.List;

/**
 * A pending Facebook add-to-cart event: the items, product name and price.
 */
public class AddToCartFBEvent {
    /**
     * A raw List, so the element type is not checked here.
     */
    private List fbContentList;
    private String productName;
    private String friendlyPrice;
    /**
     * Stays 0.0 until setPrice is called.
     */
    private double price;

    public List getFbContentList() {
        return fbContentList;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    public void setFbContentList(List fbContentList) {
        this.fbContentList = fbContentList;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setFriendlyPrice(String friendlyPrice) {
        this.friendlyPrice = friendlyPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
