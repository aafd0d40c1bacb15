/*
 * A Gson model of the body of the service's answer: a status code, the retailers found and their
 * tags.
 */
package com.norsazo.model.hatchmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Status part of a retailer service answer, with the retailers found and their display tags.
 */
public class IceleadsInterface {
    private int status;
    /**
     * Starts as an empty list, so a newly built instance returns an empty list rather than null.
     */
    private List<Retailer> retailers = new ArrayList<>();
    private Tags tags;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Retailer> getRetailers() {
        return retailers;
    }

    public Tags getTags() {
        return tags;
    }
}
