/*
 * Checks that the stores deep link reaches the store finder and that the finder lists a nearby
 * store for a device placed in Cologne. openStores turns the GPS provider on and sets a last known
 * location through Robolectric's LocationManager shadow, processes market data, starts
 * MainActivity on the link and waits for the fragment. The first test grants fine and coarse
 * location before the screen opens. The second opens it with no permissions and then gives the
 * fragment a permission result in which only coarse access is granted. Both pass once "Farben
 * Müller" appears on the screen.
 */
package com.norsazo.views.fragments.stores;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deep link "stores" opens the store finder, which lists the stores near the device's position. */
@RunWith(RobolectricTestRunner.class)
public class StoreFinderTest extends AppTest {
  /**
   * JUnit makes a new instance per test method, so each test has its own server object.
   */
  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    Screen.startServer(server);
  }

  @After
  public void stopServer() {
    // @After runs after failed tests too, so the server is always stopped.
    server.stop();
  }

  @Test
  public void storesLinkListsStoresNearTheUser() {
    // The device is in Cologne, with location allowed and GPS on.
    Application app = RuntimeEnvironment.getApplication();
    // Both are granted before openStores, so the fragment has permission from its start.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    StoreFinderFragment finder = openStores(app);
    // The store cards list the nearest store of the store search.
    assertTrue(Screen.texts(finder.getView()), Screen.waitForText(finder.getView(), "Farben Müller"));
  }

  /** The permission dialog answered with "approximate" (coarse granted, fine refused): the stores near it are listed. */
  @Test
  public void approximateLocationListsStoresNearTheUser() {
    Application app = RuntimeEnvironment.getApplication();
    // Opened before any permission is granted, unlike in the first test.
    StoreFinderFragment finder = openStores(app);
    // The grant is recorded in the shadow too, so permission checks made after the callback see
    // coarse access.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    // Calls the fragment's callback directly, as if the dialog had been answered; 0 and -1 are
    // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, matched in order to coarse and
    // fine.
    finder.onRequestPermissionsResult(44, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0, -1});
    // On failure the message lists the screen's texts, showing what was there instead of the
    // store.
    assertTrue(Screen.texts(finder.getView()), Screen.waitForText(finder.getView(), "Farben Müller"));
  }

  /** The store finder through its link, the device in Cologne with GPS on. */
  private static StoreFinderFragment openStores(Application app) {
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // The provider is enabled in Robolectric's LocationManager shadow, not on a device.
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location cologne = new Location(LocationManager.GPS_PROVIDER);
    cologne.setLatitude(50.94);
    cologne.setLongitude(6.96);
    // Stamped with the current time; a new Location otherwise has time 0.
    cologne.setTime(System.currentTimeMillis());
    // This is the last known GPS location the app can read, at 50.94 N, 6.96 E.
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, cologne);

    // blockingAwait waits until market data is processed, before the activity starts.
    MarketDataProcessor.process(app).blockingAwait();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/stores"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    // This is Screen's own wait, not Shop's longer one; a null result makes the test's getView
    // call throw NullPointerException.
    return Screen.waitForFragment(activity, StoreFinderFragment.class);
  }
}
