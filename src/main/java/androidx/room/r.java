package androidx.room;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registry of dialogs on screen (app code; the package is where R8 placed it). Screens
 * register a dialog right after showing it and unregister it after dismissing it; {@link #c()}
 * closes all of them, e.g. before a deep link opens another screen.
 */
public final class r {
    private static r instance;

    private final List<Dialog> dialogs = new ArrayList<>();
    private final List<DialogFragment> dialogFragments = new ArrayList<>();

    private r() {
    }

    /** The shared registry. */
    public static synchronized r d() {
        if (instance == null) {
            instance = new r();
        }
        return instance;
    }

    /** Registers a shown dialog. */
    public synchronized void a(Dialog dialog) {
        if (dialog != null && !dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    /** Registers a shown dialog fragment. */
    public synchronized void b(DialogFragment dialogFragment) {
        if (dialogFragment != null && !dialogFragments.contains(dialogFragment)) {
            dialogFragments.add(dialogFragment);
        }
    }

    /** Dismisses every registered dialog and dialog fragment still showing, and forgets them. */
    public synchronized void c() {
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        for (DialogFragment fragment : new ArrayList<>(dialogFragments)) {
            if (fragment.isAdded() && !fragment.isStateSaved()) {
                fragment.dismissAllowingStateLoss();
            }
        }
        dialogFragments.clear();
    }

    /** Unregisters a dismissed dialog. */
    public synchronized void e(Dialog dialog) {
        dialogs.remove(dialog);
    }

    /** Unregisters a dismissed dialog fragment. */
    public synchronized void e(DialogFragment dialogFragment) {
        f(dialogFragment);
    }

    /** Unregisters a dismissed dialog fragment. */
    public synchronized void f(DialogFragment dialogFragment) {
        dialogFragments.remove(dialogFragment);
    }
}
