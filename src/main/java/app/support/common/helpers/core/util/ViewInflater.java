/*
 * Inflates a layout into an optional parent, with the LayoutInflater taken from the first view
 * group's context; when attaching, the parent is returned, otherwise the new root.
 */
package app.support.common.helpers.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the inflater of a view's context.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup contextView, int layoutId, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attachToParent);
    }
}
