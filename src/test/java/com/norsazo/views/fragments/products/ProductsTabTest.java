/*
 * Checks that the Products tab, reached from the home screen through the bottom navigation, lists
 * the Außen and Innen categories, and that tapping Außen shows its product Fassadenfarbe. It runs
 * in a Robolectric MainActivity and first waits for the home screen's text, which shows that the
 * market data has loaded.
 */
package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Products job: the Products tab lists the market's product categories, a category its products. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest extends AppTest {

  @Test
  public void productsTabListsProducts() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    // The home screen shows the market data once loaded.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Farbe des Jahres 2025"));
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_products).performClick();
    // Waiting for Außen shows that the category list has loaded, so the check for Innen on the
    // next line needs no wait of its own.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Außen"));
    assertTrue(Screen.hasText(root, "Innen"));
    // Taps climbs from the category's TextView to its clickable parent.
    assertTrue(Taps.tap(root, "Außen"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Fassadenfarbe"));
  }
}
