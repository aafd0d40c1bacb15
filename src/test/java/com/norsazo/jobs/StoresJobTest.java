/*
 * Tests the store finder opened by the stores deep link. Both tests grant the location
 * permissions, switch GPS off and process the market data before the activity starts, so the cards
 * list all four stores. The first test picks the parking sub filter, checks the narrowed cards,
 * and checks that the bus subscriptions end when the Colours tab replaces the finder. The second
 * runs against a server started for the test, searches a city and picks its single result. The
 * cards helper gives -1 until the list exists.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.stores.StoreFilterFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.stores.StoreInfoFragment;
import com.norsazo.views.fragments.stores.StoreSearchFragment;
import com.norsazo.views.fragments.stores.utils.ReactiveBus;
import com.norsazo.stubs.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Store finder: a sub filter picked in the store filter narrows the store cards to the stores offering it,
 * and the cards stop listening once the finder is left; a store picked in the search results gets its card.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresJobTest extends AppTest {

  @Test
  public void filterNarrowsStoreCards() {
    // Location allowed but GPS off: the cards list every store.
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // setProviderEnabled on the location manager shadow turns the GPS provider off for the app
    // under test.
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    // blockingAwait completes the processing before the activity reads the store data.
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/stores"))).setup().get();
    StoreFinderFragment finder = Screen.waitForFragment(activity, StoreFinderFragment.class);
    assertNotNull(finder);
    // cards returns -1 until the list and its adapter exist, so this wait passes only once exactly
    // four cards are listed.
    assertTrue(Screen.texts(finder.getView()), Screen.waitUntil(() -> cards(activity) == 4));

    // The secondary action in the finder's bar opens the filter screen.
    finder.binding.ivSecondaryAction.performClick();
    StoreFilterFragment filter = Screen.waitForFragment(activity, StoreFilterFragment.class);
    assertNotNull(filter);
    assertTrue(Screen.waitForText(filter.getView(), "Parkplätze"));
    // The local findText checks no visibility, so it finds the label even if it is not yet shown
    // as visible.
    View row = findText(filter.getView(), "Parkplätze");
    ((View) row.getParent()).performClick();
    // The row is toggled by clicking the label's parent. The filter button then applies the
    // selection and returns to the cards.
    filter.binding.btnFilter.performClick();

    // Parking: Hamburg and Berlin.
    assertTrue(Screen.waitUntil(() -> cards(activity) == 2));
    // The cards view is kept so its detachment can be checked after leaving the finder.
    View cardsView = Screen.waitForFragment(activity, StoreInfoFragment.class).getView();
    assertTrue(Screen.texts(cardsView), Screen.waitForText(cardsView, "Baumarkt Weber"));
    assertTrue(Screen.hasText(cardsView, "Farbenhaus Berlin Mitte"));
    // A store without parking must be gone from the cards, not just pushed down the list.
    assertEquals(false, Screen.hasText(cardsView, "Farben Müller"));

    // Leaving the store finder ends its cards' bus subscriptions: later map events reach no gone screen.
    assertTrue(ReactiveBus.getInstance().mapStateEvents.hasObservers());
    // Switching to the Colours tab replaces the finder. Waiting for the cards view to detach makes
    // sure teardown has run before the observer checks.
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    assertTrue(Screen.waitUntil(() -> !cardsView.isAttachedToWindow()));
    // The assertion before the tab switch proved the map bus had an observer while the finder was
    // open. Now both buses must have none left.
    assertFalse(ReactiveBus.getInstance().mapStateEvents.hasObservers());
    assertFalse(ReactiveBus.getInstance().filterCodeEvents.hasObservers());
  }

  @Test
  public void pickedStoreOpensItsCard() throws Exception {
    // The server is started before the activity so the store search can reach it. The finally
    // block stops it even when an assertion fails.
    StandInServer server = new StandInServer();
    Screen.startServer(server);
    try {
      Application app = RuntimeEnvironment.getApplication();
      shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
      LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
      shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
      MarketDataProcessor.process(app).blockingAwait();
      MainActivity activity = Robolectric.buildActivity(MainActivity.class,
          new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/stores"))).setup().get();
      StoreSearchFragment search = Screen.waitForFragment(activity, StoreSearchFragment.class);
      assertNotNull(search);
      assertTrue(Screen.waitUntil(() -> cards(activity) == 4));

      search.binding.edStoreSearch.setText("Hamburg");
      // The wait requires the results list to be visible and to hold exactly one row, the single
      // match for the typed city.
      assertTrue(Screen.waitUntil(() -> search.binding.rvSearchResults.getVisibility() == View.VISIBLE
          && search.binding.rvSearchResults.getChildCount() == 1));
      // The row at child index 0 is the only laid out result.
      search.binding.rvSearchResults.getChildAt(0).performClick();

      // The cards now show the stores around the one picked: its own card.
      assertTrue(Screen.waitUntil(() -> cards(activity) == 1));
      View cardsView = Screen.waitForFragment(activity, StoreInfoFragment.class).getView();
      assertTrue(Screen.texts(cardsView), Screen.waitForText(cardsView, "Baumarkt Weber"));
      // The street line shows the card belongs to the picked store, not just to one with that
      // name.
      assertTrue(Screen.hasText(cardsView, "Mönckebergstraße 20"));
    } finally {
      server.stop();
    }
  }

  /**
   * Returns -1 when the info fragment, its view, the list or its adapter is missing. Callers
   * comparing with a count therefore keep waiting instead of failing on null.
   */
  private static int cards(MainActivity activity) {
    StoreInfoFragment info = Screen.waitForFragment(activity, StoreInfoFragment.class);
    RecyclerView list = info == null || info.getView() == null ? null : info.getView().findViewById(R.id.rvLocationInfo);
    return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
  }

  /**
   * Unlike Screens.findText, this version ignores visibility and compares with toString().equals.
   * It returns the first depth-first match, or null.
   */
  private static View findText(View view, String text) {
    if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
      return view;
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
