/*
 * Checks that "Buy now" on the product details reached through the P-2001 productdetail deep link
 * opens a dialog listing the retailers that sell it. A local server is started around the test.
 * The page is awaited by product name and then by the button. Robolectric's ShadowDialog gives the
 * most recent dialog, whose window is searched for the two retailer names.
 */
package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Products job: "buy now" on a product asks the retailer lookup and lists the retailers selling it. */
@RunWith(RobolectricTestRunner.class)
public class RetailersTest extends AppTest {

  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    // Started before each test and stopped in @After even when the test fails.
    Screen.startServer(server);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void buyNowListsRetailers() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/productdetail?pid=P-2001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    View root = activity.getWindow().getDecorView();
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Fassadenfarbe"));
    // The button is awaited on its own after the name, so a tap is not tried before that part of
    // the page is shown.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Buy now"));
    assertTrue(Taps.tap(root, "Buy now"));
    // The dialog is looked up right after the tap; the retailer names inside it are awaited
    // separately.
    assertTrue(ShadowDialog.getLatestDialog() != null);
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(Screen.texts(dialog), Screen.waitForText(dialog, "Farbenwelt Online"));
    assertTrue(Screen.texts(dialog), Screen.hasText(dialog, "Baumarkt 24"));
  }
}
