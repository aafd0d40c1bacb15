/*
 * Looks up the products offered in a colour through the shared ProductRepository. Each method
 * waits on the calling thread for the first list the repository emits.
 * subscribeOn(Schedulers.io()) moves only the subscription, so the caller still blocks until that
 * list arrives.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.brands.Products;
import com.norsazo.persistance.repository.ProductRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Products that can be had in a colour.
 */
public class ColorProductsViewModel extends AndroidViewModel {

    public final ProductRepository repository;

    public ColorProductsViewModel(@NonNull Application application) {
        super(application);
        repository = ProductRepository.getInstance(application);
    }

    /**
     * The first product offered in the colour, or null; waits for the database off the main
     * thread.
     */
    public Products getProductsForColor(String colorUid) {
        List<Products> products = repository.getProductsForColor(colorUid).subscribeOn(Schedulers.io()).blockingFirst();
        // An empty list gives null, so callers must check for it; with several products, only the
        // first in the repository's order is returned.
        return products.isEmpty() ? null : products.get(0);
    }

    /**
     * Runs the same query as above but returns the whole first emitted list, which may be empty.
     */
    public List<Products> getAllProductsForColor(String colorUid) {
        return repository.getProductsForColor(colorUid).subscribeOn(Schedulers.io()).blockingFirst();
    }
}
