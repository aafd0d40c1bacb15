/*
 * Gives helpers that wait for app state built by the first start. They poll in up to three rounds
 * of Screen.waitUntil, then either act or fail with a message naming what is missing.
 */
package com.norsazo.jobs;

import android.view.View;

import com.norsazo.Screen;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeFragment;

import java.util.function.BooleanSupplier;

/** Waits (in real time, up to about 15 s) for the first start's market data load to build the app. */
final class Ready {

  private Ready() {
  }

  /**
   * The condition is rechecked before each round, so the loop stops early once it holds. The last
   * check alone decides the result, so a condition that turns true during the final round still
   * counts.
   */
  static boolean within15s(BooleanSupplier condition) {
    for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) {
      Screen.waitUntil(condition);
    }
    return condition.getAsBoolean();
  }

  /** Clicks a drawer entry once the drawer is built. */
  static void drawerEntry(MainActivity activity, int id) {
    View entry = activity.binding.navigationView.findViewById(id);
    // Fails when the entry never gets a click listener, or when performClick reports that no
    // handler ran.
    if (!within15s(entry::hasOnClickListeners) || !entry.performClick()) {
      throw new AssertionError("drawer entry not wired: " + activity.getResources().getResourceEntryName(id));
    }
  }

  /** The home screen once it lists its items. */
  static HomeFragment home(MainActivity activity) {
    if (!within15s(() -> {
      HomeFragment home = Screens.find(activity, HomeFragment.class);
      // More than one item is required, not merely a filled adapter.
      return home != null && home.adapter != null && home.adapter.getItemCount() > 1;
    })) {
      throw new AssertionError("home not shown: " + Screens.texts(activity));
    }
    return Screens.find(activity, HomeFragment.class);
  }
}
