/*
 * A read-only holder of a payment's result code and merchant reference. It has no setters, so both
 * start null.
 */
package com.norsazo.model.shoppingcart.cart;

/**
 * Result of a payment: the result code and merchant reference.
 */
public class PaymentResponse {
    private String resultCode;
    private String merchantReference;

    public String getResultCode() {
        return resultCode;
    }

    public String getMerchantReference() {
        return merchantReference;
    }
}
