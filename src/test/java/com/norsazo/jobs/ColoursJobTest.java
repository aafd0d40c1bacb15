/*
 * Drives the app from a fresh start to the Colours tab and checks that the colour pillar list
 * fills. The test polls with Screens.await twice. The first wait runs until the home screen shows
 * a known heading, which marks the market data as loaded. The second runs until
 * ColorPillarFragment has a bound list whose adapter holds items.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsazo.AppTest;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorPillarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colours: the Colours tab lists the palettes of the market data. */
@RunWith(RobolectricTestRunner.class)
public class ColoursJobTest extends AppTest {

  @Test
  public void coloursTabListsPalettes() {
    MainActivity activity = Screens.start(null);
    Screens.await(() -> Screens.shows(activity, "Farbe des Jahres 2025")); // home, with the market data loaded
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    boolean listed = Screens.await(() -> {
      ColorPillarFragment pillar = Screens.find(activity, ColorPillarFragment.class);
      // Each null check covers one stage: the fragment not added yet, its binding not inflated, or
      // its adapter not set. Any of these makes the condition false, so polling goes on instead of
      // throwing.
      return pillar != null && pillar.binding != null && pillar.binding.colorPillarList.getAdapter() != null
          && pillar.binding.colorPillarList.getAdapter().getItemCount() > 0;
    });
    assertTrue(listed);
    // One palette per collection of the market data.
    ColorPillarFragment pillar = Screens.find(activity, ColorPillarFragment.class);
    // The fragment is looked up again because the lambda's local is out of scope here.
    assertEquals(3, pillar.binding.colorPillarList.getAdapter().getItemCount());
  }
}
