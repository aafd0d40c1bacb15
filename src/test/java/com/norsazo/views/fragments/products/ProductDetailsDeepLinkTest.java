/*
 * Checks that a productdetail deep link with pid P-1001, passed as the start Intent of a
 * Robolectric MainActivity, ends on that product's details showing its name. A local server is
 * started before the test and stopped after it. On failure the message lists the fragment
 * manager's fragments as well as the window's texts, which shows which screen the link reached
 * instead.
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

/** Products job: the deep link productdetail?pid=... opens the product's details with its name. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsDeepLinkTest extends AppTest {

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
  public void deepLinkOpensProductDetails() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/productdetail?pid=P-1001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    View root = activity.getWindow().getDecorView();
    // The fragments list comes first in the message, so a failure shows whether the details
    // fragment was added at all before listing the texts.
    assertTrue(activity.getSupportFragmentManager().getFragments() + " " + Screen.texts(root),
        Screen.waitForText(root, "Wandfarbe Matt"));
  }
}
