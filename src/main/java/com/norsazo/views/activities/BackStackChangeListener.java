/*
 * Refreshes the activity's current container fragment after each back-stack change, but only when
 * that fragment is the one now in the fragment container. A change that leaves another fragment
 * showing, or no current fragment at all, does nothing.
 */
package com.norsazo.views.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.norsazo.framework.base.ContainerFragment;


public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(activity.binding.fragmentContainer.getId());
        ContainerFragment currentFragment = activity.currentFragment;
        if (currentFragment != null && fragment == currentFragment) {
            currentFragment.refresh();
        }
    }
}
