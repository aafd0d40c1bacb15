/*
 * Keeps the store repository and the selected sub filters in one view model, so the selection
 * survives screen recreation.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.persistance.repository.StoreRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Store filter: the filters and the sub filters the user selected.
 */
public class StoreFilterViewModel extends AndroidViewModel {

    public final StoreRepository storeRepository;
    /**
     * A mutable list shared with every reader of the field; changes made through it are seen by
     * all of them.
     */
    public List<StoreSubFilter> selectedSubFilters = new ArrayList<>();

    public StoreFilterViewModel(@NonNull Application application) {
        super(application);
        storeRepository = StoreRepository.getInstance(application);
    }
}
