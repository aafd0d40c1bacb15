/*
 * Adds nothing to TrendsViewModel; the home screen gets its trend data and repositories from that
 * superclass.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Home screen: its items in sequence and the trends shown with them.
 */
public class HomeViewModel extends TrendsViewModel {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
