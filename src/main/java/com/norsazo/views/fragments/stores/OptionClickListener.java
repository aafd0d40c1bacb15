/*
 * One listener class serves two store-screen actions, chosen by kind. Kind 0 toggles the checkbox
 * of a filter row. Any other kind opens the store filter through the StoreSearchFragment tagged
 * SEARCH_MAP_TAG.
 */
package com.norsazo.views.fragments.stores;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.de.dulux.R;

/**
 * Clicks of the store screens. 0: a store filter row (or its text) ticks or unticks its checkbox.
 * 1: the store finder's secondary action opens the store filter.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;

    public OptionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // A click on the row itself uses the row. A click on a child, such as its text, goes
            // up one level, so that child must sit directly in the row.
            View row = view.getId() == R.id.filterItemLayout ? view : (View) view.getParent();
            CompoundButton checkBox = row.findViewById(R.id.checkbox);
            if (checkBox != null) {
                checkBox.toggle();
            }
            return;
        }
        Fragment owner = FragmentManager.findFragment(view);
        // The search fragment is looked up among the owner's child fragments; if it is missing or
        // of another type, the click is ignored.
        Fragment search = owner.getChildFragmentManager().findFragmentByTag("SEARCH_MAP_TAG");
        if (search instanceof StoreSearchFragment) {
            ((StoreSearchFragment) search).openFilter();
        }
    }
}
