/*
 * Creates a TextView, adds it to the given parent at wrap-content size and shows whatever text
 * setText is given. handleClick flips expanded, limits the text to one line when folded and lifts
 * the limit when unfolded.
 */
package com.norsazo.ar.views.debugviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.callbacks.ClickHandler;

/**
 * A small text window over the AR view for debug information (tracking state, planes). A tap
 * folds it to one line and back.
 */
public class SimpleARDebugWindow {
    public final TextView view;
    /**
     * Starts true, matching a TextView with no line limit, so the first tap folds it.
     */
    public boolean expanded = true;

    public SimpleARDebugWindow(ViewGroup parent) {
        view = new TextView(parent.getContext());
        view.setBackgroundColor(0x99000000);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(16, 16, 16, 16);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new ClickHandler(this, 2));
    }

    public void setText(String text) {
        view.setText(text);
    }

    public static void handleClick(SimpleARDebugWindow window, View view) {
        window.expanded = !window.expanded;
        window.view.setMaxLines(window.expanded ? Integer.MAX_VALUE : 1);
    }
}
