/*
 * Screen base with expand and collapse hooks and a main-thread handler to post them on.
 * onDestroyView drops every pending message first.
 */
package com.norsazo.framework.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A screen whose panels expand and collapse; the changes are posted on its handler.
 */
public abstract class ExpandableScreen extends BaseFragment {

    /**
     * Uses the main looper, so posted expand and collapse calls run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the panel whole. */
    public abstract void expand();

    /** Folds the panel back. */
    public abstract void collapse();

    @Override
    public void onDestroyView() {
        // Posted panel changes must not run on a view that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
