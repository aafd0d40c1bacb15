/*
 * selectProduct stores only the id; productSelected is a separate flag that it leaves as it is.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The product comparison's choice: which compared product the user picked.
 */
public class ProductCompareViewModel extends ViewModel {
    public boolean productSelected;
    public String selectedProductId;

    public void selectProduct(String productId) {
        selectedProductId = productId;
    }
}
