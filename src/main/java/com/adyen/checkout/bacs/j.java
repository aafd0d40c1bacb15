package com.adyen.checkout.bacs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;

/**
 * App code (the package is where R8 placed it; not Adyen's): a lambda whose kind picks the job.
 * Kind 8 (target a PaintCalculatorFragment): each tab of the calculator gets its title from
 * tabTitles. Kind 6 (OpeningAnimationFragment, end of the splash) comes with its screen.
 */
public final class j implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public j(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((PaintCalculatorFragment) target).tabTitles[position]);
    }
}
