/*
 * Clears the ideas search field when a finished touch lands on its end icon, then swaps the icons
 * and detaches itself. Touches elsewhere, or while no end icon is set, return false so the field
 * still handles them normally.
 */
package com.norsazo.views.fragments.myideas;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norsazo.de.dulux.R;

/**
 * A touch on the clear icon at the end of the ideas search field empties the search (the text
 * watcher then shows all ideas again) and leaves only the search icon.
 */
public final class SearchClearTouchListener implements View.OnTouchListener {

    public final MyIdeasFragment fragment;

    public SearchClearTouchListener(MyIdeasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText searchField = (EditText) view;
        // Index 2 of the relative compound drawables is the end one.
        Drawable clearIcon = searchField.getCompoundDrawablesRelative()[2];
        if (clearIcon == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The icon occupies the end of the field, inside its padding.
        if (event.getX() < searchField.getWidth() - searchField.getPaddingEnd() - clearIcon.getIntrinsicWidth()) {
            return false;
        }
        searchField.setText("");
        searchField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_project_search, 0, 0, 0);
        searchField.setOnTouchListener(null);
        return true;
    }
}
