/*
 * Shows section 2 only once the drawer has fully closed, not when the listener is registered.
 * After that single close it removes itself, so later closes of the same drawer do nothing.
 */
package com.norsazo.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;


public final class DrawerClosedListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final Bundle bundle;
    public final DrawerLayout drawerLayout;

    public DrawerClosedListener(Bundle bundle, DrawerLayout drawerLayout, MainActivity activity) {
        this.activity = activity;
        this.bundle = bundle;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Shows section 2 with the bundle given at construction.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        this.activity.showSection(2, this.bundle);
        // One-shot listener: unregister after the first call
        this.drawerLayout.removeDrawerListener(this);
    }
}
