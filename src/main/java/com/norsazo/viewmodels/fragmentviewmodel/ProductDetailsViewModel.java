/*
 * Keeps a ProductRepository and hands out the application as a Context, from which
 * ProductDetailMapper gets the article, colour and colour-family repositories.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.persistance.repository.ProductRepository;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Product details screen; the repositories are reached through getAppContext().
 */
public class ProductDetailsViewModel extends AndroidViewModel {

    public final ProductRepository productRepository;

    public ProductDetailsViewModel(@NonNull Application application) {
        super(application);
        productRepository = ProductRepository.getInstance(application);
    }

    /**
     * Returns the Application, which outlives every screen, so repositories holding it do not hold
     * an activity.
     */
    public Context getAppContext() {
        return getApplication();
    }
}
