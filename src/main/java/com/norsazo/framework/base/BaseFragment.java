/*
 * Fragment base that gives screens a default back action, a retain switch and a view rebuild.
 * onBackPressed reports whether it popped the parent manager's back stack, so on false a host can
 * fall back to its own handling.
 */
package com.norsazo.framework.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Common base of the app's screens.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Leaves the screen: pops the back stack of the manager that holds it. Returns false when
     * there was nothing to pop (or the screen is detached).
     */
    public boolean onBackPressed() {
        // A detached fragment has no parent manager, and getParentFragmentManager would throw.
        if (!isAdded()) {
            return false;
        }
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Keeps this screen's instance (and so its fields) across configuration changes.
     */
    public void setRetainedState(boolean retained) {
        setRetainInstance(retained);
    }

    /**
     * Loads the screen again by rebuilding its view.
     */
    public void reload() {
        // Skipped once state is saved, because commit would then throw IllegalStateException.
        if (isAdded() && !isStateSaved()) {
            // Two transactions: detach and attach in one would leave the old view in place.
            getParentFragmentManager().beginTransaction().detach(this).commit();
            getParentFragmentManager().beginTransaction().attach(this).commit();
        }
    }
}
