/*
 * Hands fragments the trends and colour repositories, each taken as a shared instance from the
 * application when the view model is built; it keeps no other state and adds no logic.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.TrendsRepository;

/**
 * Trend collections and colour of the year.
 */
public class TrendsViewModel extends AndroidViewModel {

    public final TrendsRepository repository;
    public final TrendsRepository trendsRepository;
    public final ColorRepository colourRepository;

    public TrendsViewModel(@NonNull Application application) {
        super(application);
        repository = TrendsRepository.getInstance(application);
        // Both fields point to the same TrendsRepository instance, so either name reaches one
        // object.
        trendsRepository = repository;
        colourRepository = ColorRepository.getInstance(application);
    }
}
