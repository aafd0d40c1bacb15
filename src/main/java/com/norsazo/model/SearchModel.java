/*
 * Holds a query with copies of the products and colours it found, and flattens them into one list
 * of SearchResult rows.
 */
package com.norsazo.model;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A search over products and colours: the query and what it found.
 */
public class SearchModel {
    public final String query;
    public final List<Products> products = new ArrayList<>();
    public final List<Color> colours = new ArrayList<>();

    public SearchModel(String query, List<Products> products, List<Color> colours) {
        this.query = query;
        // Both lists are copied; null lists throw.
        this.products.addAll(products);
        this.colours.addAll(colours);
    }

    /**
     * The results as rows: products first, then colours.
     */
    public ArrayList<SearchResult> toResults() {
        // Each item is wrapped as a Parcelable tag. With 2 products and 1 colour, rows 0 and 1
        // hold the products and row 2 holds the colour. A new list is built on every call.
        ArrayList<SearchResult> results = new ArrayList<>();
        for (Products product : products) {
            results.add(new SearchResult(product));
        }
        for (Color colour : colours) {
            results.add(new SearchResult(colour));
        }
        return results;
    }

    public boolean isEmpty() {
        return products.isEmpty() && colours.isEmpty();
    }
}
