/*
 * Signs a user in, opens a colour through the drawer's products and colours search, then goes back
 * twice to the home screen. It checks that the colour appears in the recently viewed strip and
 * that tapping it there reopens the colour page. The session is saved before the activity starts,
 * so the home screen is built for a signed-in user.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.AccountManager;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.views.fragments.ProductsAndColoursFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed: a colour opened from the search shows in the home screen's recently viewed strip, which opens it again. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedJobTest extends AppTest {

  @Test
  public void openedColourShowsOnHome() {
    // The strip is shown to a signed-in user with a profile.
    AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveSession("u-1", "token-1", "Anna", "Berg", "anna@example.com");
    MainActivity activity = Screens.start(null);
    Ready.drawerEntry(activity, R.id.navigation_item_product_color);
    ProductsAndColoursFragment search = Screen.waitForFragment(activity, ProductsAndColoursFragment.class);
    assertNotNull(search);
    search.binding.searchInput.setText("Salbei");
    // The first argument is the failure message: the page's visible texts, printed when the wait
    // gives up.
    assertTrue(Screen.texts(search.getView()), Screen.waitForText(search.getView(), "Salbeigrün"));
    assertTrue(Screens.click(activity, "Salbeigrün"));
    assertNotNull(Screen.waitForFragment(activity, ColourDetailPageFragment.class));
    // A pause on the detail page before leaving it, since the strip check later depends on this
    // page having been shown.
    Screen.idle(500);

    // Back to the search, and back to home.
    activity.onBackPressed();
    Screen.idle(500);
    // The first back press leaves the detail page and this second one leaves the search, returning
    // to the home screen.
    activity.onBackPressed();
    HomeFragment home = Screen.waitForFragment(activity, HomeFragment.class);
    assertNotNull(home);
    View strip = home.binding.recentlyViewedContainer;
    // The text is searched only inside the strip container, so the same name elsewhere on the home
    // screen does not count.
    assertTrue(Screen.texts(home.getView()), Screen.waitForText(strip, "Salbeigrün"));

    // A tap on it opens the colour again.
    assertTrue(Screens.click(activity, "Salbeigrün"));
    // A fresh lookup, because the earlier detail fragment was left by the back presses.
    ColourDetailPageFragment again = Screen.waitForFragment(activity, ColourDetailPageFragment.class);
    assertNotNull(again);
    assertTrue(Screen.texts(again.getView()), Screen.waitForText(again.getView(), "Salbeigrün"));
  }
}
