/*
 * Runnable that carries a target and two payload objects for later delivery; kind 0 hands a Bitmap
 * and a List to ArFragment.onSnapshotReady.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;

import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second =  second;
    }

    @Override
    public final void run() {
        // There is no default branch, so any kind other than 0 makes run() do nothing.
        switch (kind) {
            case 0:
                ArFragment.onSnapshotReady((ArFragment) target, (Bitmap) first, (List) second);
                return;
        }
    }
}
