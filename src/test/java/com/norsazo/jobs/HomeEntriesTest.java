/*
 * Opens the first trend card on the home screen and checks that the inspiration page it leads to
 * carries the same title. Ready.home waits until the home adapter holds more than one item. The
 * first item is then cast to TrendsCollection to get the name its card shows.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.views.fragments.InspirationDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home (tab 1): a trend card opens that trend's inspiration. (The visualizer card's screen is covered
 * by VisualizerJobTest, the colour scanner page by ScannerJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest extends AppTest {

  @Test
  public void homeEntriesOpenTheirScreens() {
    MainActivity activity = Screens.start(null);
    HomeFragment home = Ready.home(activity);

    // A trend card: the card titled with the trend's name opens its inspiration.
    String trend = ((TrendsCollection) home.adapter.items.get(0)).getDisplayName();
    // The card's text must be on screen before Screens.click can find it, since that helper
    // matches only visible views by their exact text.
    assertTrue(Screen.waitForText(home.getView(), trend));
    assertTrue(Screens.click(activity, trend));
    InspirationDetailFragment inspiration = Screen.waitForFragment(activity, InspirationDetailFragment.class);
    assertNotNull(inspiration);
    // Comparing with the display name ties the opened page to the clicked card, not just to any
    // inspiration.
    assertEquals(trend, inspiration.binding.titleText.getText().toString());
  }
}
