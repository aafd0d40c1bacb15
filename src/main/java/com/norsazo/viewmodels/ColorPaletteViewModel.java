/*
 * Builds the colour wall by asking ColorRepository for the colours of each pillar in turn.
 */
package com.norsazo.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour wall: one pillar (list of colours) per colour collection.
 */
public class ColorPaletteViewModel extends AndroidViewModel {

    public final ColorRepository repository;

    public ColorPaletteViewModel(@NonNull Application application) {
        super(application);
        repository = ColorRepository.getInstance(application);
    }

    /**
     * The colours of the first count pillars, in wall order (runs on the calling thread).
     */
    public List<List<Color>> getColorPillars(int count) {
        List<List<Color>> pillars = new ArrayList<>();
        // Pillars are indexed from 0 to count - 1, and each repository call returns its list on
        // the calling thread; a count of 0 or less gives an empty list.
        for (int i = 0; i < count; i++) {
            pillars.add(repository.getColorsOfPillar(i));
        }
        return pillars;
    }
}
