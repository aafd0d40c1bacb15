package com.norsazo.model.hatchmodel;

/**
 * Status part of a retailer service answer.
 */
public class IceleadsInterface {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
