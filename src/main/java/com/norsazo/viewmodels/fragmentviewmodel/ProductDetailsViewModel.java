package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Product details screen; the repositories are reached through getAppContext().
 */
public class ProductDetailsViewModel extends AndroidViewModel {

    public ProductDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public Context getAppContext() {
        return getApplication();
    }
}
