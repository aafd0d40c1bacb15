/*
 * Mutable filter state. initialize resets the filters, their values and the selection but leaves
 * the products. setAllFilterParams adds one filter's values at a time, and setAllSelectedFilters
 * replaces the whole selection. The product list is set or cleared on its own.
 */
package com.norsazo.model;

import com.norsazo.entity.brands.Products;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product filter state: the active filters, the values of each filter, the selection and the
 * matching products.
 */
public class ProductFilterData {
    public List<?> filters = new ArrayList<>();
    /**
     * The LinkedHashMap keeps filters in the order they were first added. Putting an existing key
     * again replaces its values without moving it.
     */
    public Map<String, List<String>> filterParams = new LinkedHashMap<>();
    public HashMap<String, String> selectedFilterParams = new HashMap<>();
    public List<Products> filteredProducts = new ArrayList<>();

    public void initialize(List<?> list) {
        filters = list == null ? new ArrayList<>() : new ArrayList<>(list);
        filterParams.clear();
        selectedFilterParams.clear();
    }

    public void setAllSelectedFilters(Map<String, String> selected) {
        selectedFilterParams.clear();
        if (selected != null) {
            selectedFilterParams.putAll(selected);
        }
    }

    public void setAllFilterParams(String key, List<String> values) {
        filterParams.put(key, values == null ? new ArrayList<>() : new ArrayList<>(values));
    }

    public void setFilteredProducts(List<Products> list) {
        // Unlike the other setters, this one keeps the caller's list instead of a copy; null
        // becomes an empty list.
        filteredProducts = list == null ? new ArrayList<>() : list;
    }

    public void clearAllSelected() {
        selectedFilterParams.clear();
    }

    public void clearProducts() {
        filteredProducts = new ArrayList<>();
    }
}
