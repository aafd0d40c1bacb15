/*
 * One class serves two unrelated callbacks; the caller registers it for one of them, and neither
 * method checks kind, so target must be the type that method casts to.
 */
package com.norsazo.views.fragments;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;

/**
 * A lambda whose kind picks the job.
 * Kind 8 (target a PaintCalculatorFragment): each tab of the calculator gets its title from
 * tabTitles. Kind 6 (target the OpeningAnimationFragment): the splash success fade, the last link of
 * the chain, has ended; the splash screen is taken away.
 */
public final class TabTitleAndSplashCallback implements TabLayoutMediator.TabConfigurationStrategy, AnimationEndListener.Callback {
    public final Object target;
    public final int kind;

    public TabTitleAndSplashCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly, so the array needs one entry per tab; for example,
        // three tabs need indices 0 to 2.
        tab.setText(((PaintCalculatorFragment) target).tabTitles[position]);
    }

    @Override
    public void onAnimationEnded() {
        Fragment fragment = (Fragment) target;
        // isAdded guards against a fragment that was already removed and has no parent manager;
        // commitAllowingStateLoss lets the removal go through even if the animation ends after
        // state was saved.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
