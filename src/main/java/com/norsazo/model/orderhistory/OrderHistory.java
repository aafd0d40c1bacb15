/*
 * A Gson model of one page of orders, each a ShoppingCart, plus a nested Pagination read from
 * snake-case JSON keys. All fields are read-only.
 */
package com.norsazo.model.orderhistory;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the user's order history, with its pagination.
 */
public class OrderHistory {
    private Pagination pagination;
    // the orders of this page, newest first
    private List<ShoppingCart> orders;

    public List<ShoppingCart> getOrders() {
        return orders;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Pagination of the order history: the total number of orders.
     */
    public static class Pagination {
        /**
         * Each SerializedName maps a snake-case JSON key to a camel-case field. Without the
         * annotation, Gson would look for the camel-case key and the field would stay 0.
         */
        @SerializedName("total_items")
        private int totalItems;
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("total_pages")
        private int totalPages;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalItems() {
            return totalItems;
        }
    }
}
