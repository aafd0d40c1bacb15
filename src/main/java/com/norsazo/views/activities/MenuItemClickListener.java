/*
 * Handles two clicks chosen by actionType. Code 0 logs a project start and reloads the child
 * screen shown inside the current container fragment; any other code acts as a back press.
 */
package com.norsazo.views.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.analytics.EventTracker;
import com.norsazo.framework.base.ContainerFragment;
import com.norsazo.framework.base.ReloadableFragment;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(this.actionType){
            case 0:
                EventTracker.trackEvent("Project Started", "Click", null);
                ContainerFragment currentFragment = activity.currentFragment;
                // isAdded guards getChildFragmentManager, which throws when the fragment is not
                // attached. The reload happens only if the child in childContainer is a
                // ReloadableFragment.
                if (currentFragment != null && currentFragment.isAdded()) {
                    Fragment childFragment = currentFragment.getChildFragmentManager().findFragmentById(currentFragment.binding.childContainer.getId());
                    if (childFragment instanceof ReloadableFragment) {
                        ((ReloadableFragment)childFragment).reload();
                    }
                }
                break;
            default:
                this.activity.onBackPressed();
        }
    }
}
