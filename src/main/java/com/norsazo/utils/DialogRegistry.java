/*
 * Keeps one process-wide list of plain dialogs and one of dialog fragments, both guarded by the
 * instance's lock. Registration ignores null and duplicates, so one unregister undoes any number
 * of registrations of the same dialog. dismissAll works on copies, closes whatever is still
 * showing, then empties both lists, so anything shown afterwards must register again.
 */
package com.norsazo.utils;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registry of dialogs on screen. Screens register a dialog right after showing it and
 * unregister it after dismissing it; {@link #dismissAll()} closes all of them, e.g. before a deep
 * link opens another screen.
 */
public final class DialogRegistry {
    private static DialogRegistry instance;

    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<DialogFragment> dialogFragments = new ArrayList<>();

    private DialogRegistry() {
    }

    /** The shared registry. */
    public static synchronized DialogRegistry getInstance() {
        if (instance == null) {
            instance = new DialogRegistry();
        }
        return instance;
    }

    /** Registers a shown dialog. */
    public synchronized void register(Dialog dialog) {
        if (dialog != null && !dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    /** Registers a shown dialog fragment. */
    public synchronized void registerDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment != null && !dialogFragments.contains(dialogFragment)) {
            dialogFragments.add(dialogFragment);
        }
    }

    /** Dismisses every registered dialog and dialog fragment still showing, and forgets them. */
    public synchronized void dismissAll() {
        // Loops over a copy, so a dismiss listener that calls unregister on this same thread,
        // which the reentrant lock allows, does not change the list being walked.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        for (DialogFragment fragment : new ArrayList<>(dialogFragments)) {
            // Only attached fragments whose state is not yet saved are dismissed; the rest are
            // still dropped from the list by the clear below.
            if (fragment.isAdded() && !fragment.isStateSaved()) {
                fragment.dismissAllowingStateLoss();
            }
        }
        dialogFragments.clear();
    }

    /** Unregisters a dismissed dialog. */
    public synchronized void unregister(Dialog dialog) {
        dialogs.remove(dialog);
    }

    /** Unregisters a dismissed dialog fragment. */
    public synchronized void unregister(DialogFragment dialogFragment) {
        unregisterDialogFragment(dialogFragment);
    }

    /** Unregisters a dismissed dialog fragment. */
    public synchronized void unregisterDialogFragment(DialogFragment dialogFragment) {
        dialogFragments.remove(dialogFragment);
    }
}
