/*
 * Base for the account screens: once the view exists it holds a helper that hides the soft
 * keyboard, and each subclass supplies setEditTextEditable to lock or unlock its fields.
 * Subclasses must call super.onViewCreated before anything that hides the keyboard, because the
 * helper is only created there.
 */
package com.norsazo.views.fragments.userprofile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.StringUtils;

/**
 * An account screen whose text fields can be switched between editable and read-only; its
 * cancel button hides the keyboard and locks them again (ClickHandler kind 18).
 */
public abstract class AccountFragment extends BaseFragment {
    public KeyboardVisibilityHelper keyboardVisibilityHelper;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built from the fragment's root view, so a recreated view gets a new helper.
        keyboardVisibilityHelper = new KeyboardVisibilityHelper(view);
    }

    /** Makes the screen's text fields editable, or read-only with their saved values. */
    public abstract void setEditTextEditable(boolean editable);

    /** Hides the soft keyboard of a screen's view. */
    public static class KeyboardVisibilityHelper {
        public final View view;

        public KeyboardVisibilityHelper(View view) {
            this.view = view;
        }

        public void hideKeyboard() {
            // Falls back to the root view when no child has focus, so StringUtils.hideKeyboard is
            // always given a view.
            View focused = view.findFocus();
            StringUtils.hideKeyboard(focused != null ? focused : view);
        }
    }
}
