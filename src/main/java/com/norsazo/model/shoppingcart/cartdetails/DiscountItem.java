/*
 * An immutable cart row, a ShoppingCartItem like LineItem. It carries the subtotal and delivery
 * cost as text, the discount code and amount, two flags and two messages, all set once in the
 * constructor.
 */
package com.norsazo.model.shoppingcart.cartdetails;

/**
 * The discount row of the cart: totals, the discount code and the messages.
 */
public class DiscountItem implements ShoppingCartItem {
    private String subTotal;
    private String estimatedDeliveryCost;
    private String discountCode;
    private String discountAmount;
    private boolean discountApplied;
    private boolean error;
    private String successMessage;
    private String errorMessage;

    /**
     * Takes the values in field order: subtotal, delivery cost, code, amount, the applied and
     * error flags, then the success and error messages. Strings are stored as given, unchecked.
     */
    public DiscountItem(String subTotal, String estimatedDeliveryCost, String discountCode, String discountAmount,
                        boolean discountApplied, boolean error, String successMessage, String errorMessage) {
        this.subTotal = subTotal;
        this.estimatedDeliveryCost = estimatedDeliveryCost;
        this.discountCode = discountCode;
        this.discountAmount = discountAmount;
        // The two flags are stored independently; neither one sets or clears the other.
        this.discountApplied = discountApplied;
        this.error = error;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getEstimatedDeliveryCost() {
        return estimatedDeliveryCost;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public boolean isDiscountApplied() {
        return discountApplied;
    }

    public boolean isError() {
        return error;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
