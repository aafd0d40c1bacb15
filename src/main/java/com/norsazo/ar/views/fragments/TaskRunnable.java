package com.norsazo.ar.views.fragments;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.List;

/**
 * Runnable holding a target and two values whose types depend on kind. A mismatch throws
 * ClassCastException when run.
 */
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
        switch (kind) {
            case 0:
                ArFragment.onSnapshotReady((ArFragment) target, (Bitmap) first, (List) second);
                return;
            case 1:
                com.google.firebase.concurrent.g executorWrapper = (com.google.firebase.concurrent.g) target;
                Runnable runnable = (Runnable) first;
                com.google.firebase.concurrent.h_2.b_2 completer = (com.google.firebase.concurrent.h_2.b_2) second;
                executorWrapper.a.execute(new androidx.lifecycle.f_2(runnable, completer));
                return;
            default:
                com.google.firebase.messaging.h_2 service = (com.google.firebase.messaging.h_2) target;
                Intent intent = (Intent) first;
                com.google.android.gms.tasks.k taskSource = (com.google.android.gms.tasks.k) second;
                // The finally completes the task source with null even when c throws, so anything
                // waiting on it is always released. The exception still propagates.
                try {
                    service.c(intent);
                    return;
                } finally {
                    taskSource.b(null);
                }
        }
    }
}
