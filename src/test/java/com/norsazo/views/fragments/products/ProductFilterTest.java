/*
 * Checks that the products filter narrows the list in a Robolectric MainActivity: home screen,
 * Products tab, Filter, then the "exterior" option. The filter screen's counter text goes from 4
 * products to 1 product. Tapping that counter shows the list, which must hold Fassadenfarbe and
 * not Wandfarbe Matt.
 */
package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertFalse;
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

/** Products job: a filter ticked in the filter screen narrows the products list. */
@RunWith(RobolectricTestRunner.class)
public class ProductFilterTest extends AppTest {

  @Test
  public void filterNarrowsProductList() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    // The home screen shows the market data once loaded.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Farbe des Jahres 2025"));
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_products).performClick();
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Außen"));
    assertTrue(Screen.texts(root), Taps.tap(root, "Filter"));
    // Before any choice the filter counts all 4 products of the market data.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "4 products found"));
    // One exterior product in the market data
    Taps.tap(root, "exterior");
    assertTrue(Screen.texts(root), Screen.waitForText(root, "1 product found"));
    // The counter text is the tap target: Taps climbs from its TextView to the clickable parent
    // that opens the filtered list.
    assertTrue(Taps.tap(root, "1 product found"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Fassadenfarbe"));
    // hasText does not wait, so it runs only after the wait above has shown the filtered list.
    assertFalse(Screen.texts(root), Screen.hasText(root, "Wandfarbe Matt"));
  }
}
