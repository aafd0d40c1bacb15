/*
 * Single-method contract, which the hosting sheet implements to close itself.
 */
package com.norsazo.ar.views.fragments;

/**
 * Host of NewIdeaFragment when it is shown in a sheet: told to close it.
 */
public interface NewIdeaBottomSheetClickListners {
    void onCloseDialog();
}
