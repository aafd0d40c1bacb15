/*
 * Handles a click on a paint calculator key. It treats target as a KeypadAdapter and passes the
 * key string at position to that adapter's listener through emitInput.
 */
package com.norsazo.adapters;

import android.view.View;

import com.norsazo.views.fragments.paintcalculator.KeypadAdapter;

/**
 * A click on the item at position of target's list. Kind 1 (the only one): a paint calculator
 * key; its text goes to the keypad's listener.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public IndexedClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any target that is not a KeypadAdapter throws ClassCastException here, and position has
        // to be a valid index into keys.
        KeypadAdapter adapter = (KeypadAdapter) target;
        adapter.listener.emitInput(adapter.keys.get(position));
    }
}
