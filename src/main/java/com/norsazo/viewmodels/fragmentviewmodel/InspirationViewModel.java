/*
 * Adds nothing to TrendsViewModel; the inspiration screen uses the superclass's trend data as it
 * is.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Inspiration screen: the trend collections.
 */
public class InspirationViewModel extends TrendsViewModel {

    public InspirationViewModel(@NonNull Application application) {
        super(application);
    }
}
