/*
 * Resolves the chosen colour through ColorRepository and turns the repository's Maybe into an
 * Observable of a list, so the calculator can treat "no colour" as an empty list.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paint calculator: the chosen colour and, through ArticleRepository, the product's packs.
 */
public class PaintCalculatorViewModel extends AndroidViewModel {

    public final ColorRepository colourRepository;

    public PaintCalculatorViewModel(@NonNull Application application) {
        super(application);
        colourRepository = ColorRepository.getInstance(application);
    }

    /**
     * The application, for the repositories' getInstance.
     */
    public Application getAppContext() {
        return getApplication();
    }

    /**
     * The colour by uid as a one-element list; empty when unknown.
     */
    public Observable<List<Color>> getColour(String colorUid) {
        // A found colour becomes a one-element mutable list, and a Maybe that completes empty
        // becomes a single empty list. Subscribers therefore always get exactly one value unless
        // the lookup fails.
        return colourRepository.getColorDetail(colorUid)
                .map(color -> (List<Color>) new ArrayList<>(Collections.singletonList(color)))
                .toObservable()
                .defaultIfEmpty(new ArrayList<>());
    }
}
