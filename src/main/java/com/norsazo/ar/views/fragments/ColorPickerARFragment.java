/*
 * A camera screen whose shown frame is sampled at its centre pixel. The pixel is compared against
 * every colour from ColorRepository on an io thread, and the nearest colour, or nothing, is handed
 * to setColours on the main thread. Each new frame repeats the lookup.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.ui.callbacks.ScreenClickListener;

import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.repository.ColorRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour scanner: the colour in the middle of the camera picture is matched with the nearest
 * colour of the range, which can be saved to the idea it was opened for. A tap on the picture
 * scans again.
 */
public class ColorPickerARFragment extends CameraFragment {

    /**
     * Both the "more colours" and "recent colours" buttons are switched off in the arguments, so
     * the scanner shows only its own match.
     */
    public static ColorPickerARFragment getInstance(int ideaId, String ideaName) {
        ColorPickerARFragment fragment = new ColorPickerARFragment();
        Bundle args = new Bundle();
        args.putInt("idea_id_key", ideaId);
        args.putString("idea_name_key", ideaName);
        args.putBoolean("IsMoreColorButtonEnabled", false);
        args.putBoolean("IsRecentColorButtonEnabled", false);
        fragment.setArguments(args);
        return fragment;
    }

    public static void onViewClicked(ColorPickerARFragment fragment, View view) {
        fragment.onScreenAction();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Variant 4 of ScreenClickListener is the tap handler for the frame view.
        frameView.setOnClickListener(new ScreenClickListener(this, 4));
    }

    /**
     * The scanner starts with no colour: the picture decides it.
     */
    @Override
    public void loadPalette() {
    }

    @Override
    public void showFrame(Bitmap bitmap) {
        super.showFrame(bitmap);
        // The centre pixel is sampled, e.g. for a 1080×1920 bitmap it is (540, 960). Integer
        // division rounds down for odd sizes.
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        disposables.add(ColorRepository.getInstance(appContext()).getAllColors()
                .map(all -> {
                    List<Color> found = new ArrayList<>();
                    Color match = nearest(all, centre);
                    // The list holds at most one colour. It is empty when the range is empty or no
                    // colour value can be read.
                    if (match != null) {
                        found.add(match);
                    }
                    return found;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> setColours(found, 0), CameraFragment::logError));
    }

    /**
     * The colour of the range nearest to the pixel (distance in RGB).
     */
    public static Color nearest(List<Color> colours, int pixel) {
        Color best = null;
        long bestDistance = Long.MAX_VALUE;
        for (Color color : colours) {
            int value;
            try {
                // A colour whose value conversion throws IllegalArgumentException is skipped
                // rather than ending the search.
                value = colourValue(color);
            } catch (IllegalArgumentException e) {
                continue;
            }
            long dr = android.graphics.Color.red(value) - android.graphics.Color.red(pixel);
            long dg = android.graphics.Color.green(value) - android.graphics.Color.green(pixel);
            long db = android.graphics.Color.blue(value) - android.graphics.Color.blue(pixel);
            // The squared distance keeps the same order as the true distance, so no square root is
            // needed. Example: pixel (200,100,50) against (210,90,50) gives 100+100+0 = 200.
            long distance = dr * dr + dg * dg + db * db;
            // A strict comparison means the first of two equally near colours is kept.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = color;
            }
        }
        return best;
    }
}
