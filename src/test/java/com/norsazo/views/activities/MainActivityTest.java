/*
 * Checks MainActivity's frame and its handling of a link without a path. The first test needs no
 * market data and inspects the toolbar, drawer and bottom tabs directly. The second test loads
 * market data and saves full consent through OTPublishersHeadlessSDK before the activity is built
 * with the link intent. It then waits for the activity's deepLinkHandled flag.
 */
package com.norsazo.views.activities;

import com.norsazo.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.core.view.GravityCompat;

import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

  @Test
  public void startsWithDrawerToolbarAndBottomTabs() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(View.VISIBLE, activity.binding.toolbar.getVisibility());
    // The bottom menu holds four items. Position 2, selected below, is expected to be the colours
    // item.
    assertEquals(4, activity.binding.bottomNavigationView.getMenu().size());

    // The toolbar's menu button opens the drawer.
    ArrayList<View> menuButton = new ArrayList<>();
    // The menu button has no visible text, so it is found by its content description, the
    // navigation_drawer_open string. menuButton.get(0) throws if nothing matches.
    activity.binding.toolbar.findViewsWithText(menuButton, activity.getString(R.string.navigation_drawer_open),
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    menuButton.get(0).performClick();
    // No frames are drawn here: step the drawer's slide as drawing would.
    for (int i = 0; i < 60; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      activity.binding.drawerLayout.computeScroll();
    }
    assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

    // Selecting position 2 is expected to mark navigation_colours as the selected bottom item.
    activity.selectTab(2);
    assertEquals(R.id.navigation_colours, activity.binding.bottomNavigationView.getSelectedItemId());
  }

  /** With cookies allowed, a link with no path has no target: it is passed over and the app opens. */
  @Test
  public void linkWithNoPathOpensTheApp() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    // Consent is stored before the activity exists, so it is already present when the intent is
    // read on start.
    new OTPublishersHeadlessSDK(app).saveConsent("Banner - Allow All");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/"))).setup().get();
    // Waits for deepLinkHandled to become true. The visible bottom bar then confirms the main
    // screen is up.
    assertTrue(Screen.waitUntil(() -> activity.deepLinkHandled));
    assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.getVisibility());
  }
}
