package com.norsazo.model.orderhistory;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the user's order history, with its pagination.
 */
public class OrderHistory {
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Pagination of the order history: the total number of orders.
     */
    public static class Pagination {
        @SerializedName("total_items")
        private int totalItems;

        public int getTotalItems() {
            return totalItems;
        }
    }
}
