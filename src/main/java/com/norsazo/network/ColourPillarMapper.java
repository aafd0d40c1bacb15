/*
 * RxJava Function for a stream of pillar numbers. For each number it loads that pillar's colours
 * through the view model's colour repository and looks for colorUid among them. It emits a Pair of
 * the match position and a new ArrayList of the colours.
 */
package com.norsazo.network;

import android.util.Pair;

import com.norsazo.entity.colors.Color;
import com.norsazo.viewmodels.fragmentviewmodel.VisualizerColorViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a colour pillar number to the pillar's colours and the position of the colour uid among
 * them (-1 when the pillar does not hold it), for the visualizer.
 */
public final class ColourPillarMapper implements Function<Integer, Pair<Integer, ArrayList<Color>>> {

    public final String colorUid;
    public final int kind;
    public final VisualizerColorViewModel viewModel;

    public ColourPillarMapper(String colorUid, int kind, VisualizerColorViewModel viewModel) {
        this.colorUid = colorUid;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Pair<Integer, ArrayList<Color>> apply(Integer pillarNumber) {
        // The repository call runs inside apply, so the scheduler of the stream decides which
        // thread does the lookup.
        List<Color> colors = viewModel.colourRepository.getColorsOfPillar(pillarNumber);
        int position = -1;
        // The linear search stops at the first equal uid. For example, colours with uids A, B, B
        // and colorUid B give position 1. With no match, position stays -1.
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).uid.equals(colorUid)) {
                position = i;
                break;
            }
        }
        // Copies the list into an ArrayList because the Pair's type needs an ArrayList, while the
        // repository returns a List.
        return new Pair<>(position, new ArrayList<>(colors));
    }
}
