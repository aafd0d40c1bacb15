/*
 * Holds filter state that outlives the filter screen, and passes filter maps straight to
 * ProductRepository, returning its Maybe without subscribing.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.brands.Products;
import com.norsazo.persistance.repository.ProductRepository;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product filter, shared by the activity's screens: the selected filters survive the filter
 * screen.
 */
public class ProductFilterViewModel extends AndroidViewModel {

    public final ProductRepository repository;
    public boolean filterActive;
    // filter key -> selected values joined by ","
    public Map<String, String> selectedFilters = new HashMap<>();
    /**
     * Kept apart from selectedFilters; nothing in this class fills or reads either map.
     */
    public Map<String, String> filterParams = new HashMap<>();

    public ProductFilterViewModel(@NonNull Application application) {
        super(application);
        repository = ProductRepository.getInstance(application);
    }

    /**
     * Uses the map it is given rather than selectedFilters, so callers pass whichever map they
     * built.
     */
    public Maybe<List<Products>> getFilteredProducts(Map<String, String> filters) {
        return repository.getFilteredProducts(filters);
    }
}
