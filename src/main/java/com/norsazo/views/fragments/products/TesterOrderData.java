/*
 * Immutable holder pairing a product with a tester article id; both fields are set once in the
 * constructor.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;

/**
 * The product and the tester article offered by the product screen's "order a tester" button.
 */
public final class TesterOrderData {
    public final Products product;
    public final String testerId;

    public TesterOrderData(Products product, String testerId) {
        this.product = product;
        this.testerId = testerId;
    }
}
