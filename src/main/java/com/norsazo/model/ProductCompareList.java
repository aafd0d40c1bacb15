/*
 * One labelled row of values for comparing products, with an index that marks the chosen product's
 * value.
 */
package com.norsazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the product comparison table: what is compared and each product's value, in the
 * order of the compared products.
 */
public class ProductCompareList {
    public String label;
    public List<String> values = new ArrayList<>();
    // Index of the chosen product's value, -1 when none is chosen
    public int selectedIndex = -1;

    public ProductCompareList(String label, List<String> values, int selectedIndex) {
        this.label = label;
        // The values are copied, so later changes to the caller's list do not show here; a null
        // list throws.
        this.values.addAll(values);
        this.selectedIndex = selectedIndex;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getValues() {
        return values;
    }
}
