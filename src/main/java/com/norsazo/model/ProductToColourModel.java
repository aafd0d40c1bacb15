/*
 * Holds one read-only colour family name; nothing here sets it.
 */
package com.norsazo.model;

/**
 * The colour family chosen for a product.
 */
public class ProductToColourModel {
    private String name;

    public String getName() {
        return name;
    }
}
