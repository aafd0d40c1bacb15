/*
 * Pairs a coordinate with a Store, all set once in the constructor and only read through getters.
 * storeItem may be null, and so may latitude and longitude because they are boxed Doubles.
 */
package com.norsazo.entity.stores;

/**
 * A map position, and the store it belongs to when there is one.
 */
public class LatLongModel {
    private Double latitude;
    private Double longitude;
    private Store storeItem;

    public LatLongModel(Double latitude, Double longitude, Store storeItem) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.storeItem = storeItem;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Store getStoreItem() {
        return storeItem;
    }
}
