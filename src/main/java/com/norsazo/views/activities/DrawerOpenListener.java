/*
 * Each time the navigation drawer finishes opening, reports the screen name menu under
 * MainActivity to analytics; other drawer events are ignored.
 */
package com.norsazo.views.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norsazo.analytics.AnalyticsBridge;

public final class DrawerOpenListener extends DrawerLayout.SimpleDrawerListener {
    public DrawerOpenListener() {
    }

    @Override
    public void onDrawerOpened(View view) {
        AnalyticsBridge.getInstance().setScreenName(MainActivity.class, "menu");
    }
}
