/*
 * Gives the visualizer the shared colour repository, taken from the application once when the view
 * model is built; it holds nothing else.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.ColorRepository;

/**
 * Colours for the visualizer (deep links open a colour's pillar there).
 */
public class VisualizerColorViewModel extends AndroidViewModel {

    public final ColorRepository colourRepository;

    public VisualizerColorViewModel(@NonNull Application application) {
        super(application);
        colourRepository = ColorRepository.getInstance(application);
    }
}
