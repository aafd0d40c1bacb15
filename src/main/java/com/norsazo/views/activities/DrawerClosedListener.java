package com.norsazo.views.activities;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public final class DrawerClosedListener extends DrawerLayout.g {
    public final MainActivity activity;
    public final Bundle bundle;
    public final DrawerLayout drawerLayout;

    public DrawerClosedListener(Bundle bundle, DrawerLayout drawerLayout, MainActivity activity) {
        this.activity = activity;
        this.bundle = bundle;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Shows section 2 with the bundle given at construction. The null check covers a drawer that
     * has no listener list.
     */
    @Override
    public void d() {
        this.activity.showSection(2, this.bundle);
        // One-shot listener: unregister after the first call
        ArrayList listeners = this.drawerLayout.s;
        if (listeners != null) {
            listeners.remove(this);
        }
    }
}
