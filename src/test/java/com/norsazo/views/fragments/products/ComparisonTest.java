/*
 * Walks the products comparison in a Robolectric MainActivity: home screen, Products tab, then
 * "Compare products". Two products are tapped, the chosen count reads "2/3", and Compare opens
 * ComparisonResultFragment. The test checks each card of the result and both coverage values,
 * written with comma decimals. Taps walks up from the matched text to its clickable parent.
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

/** Products job: two products chosen for comparison are shown side by side with their values. */
@RunWith(RobolectricTestRunner.class)
public class ComparisonTest extends AppTest {

  @Test
  public void comparesTwoChosenProducts() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    // The home screen shows the market data once loaded.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Farbe des Jahres 2025"));
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_products).performClick();
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Außen"));
    // Taps.tap returns false when the text is missing or nothing clickable holds it, so each step
    // fails at the tap that could not happen.
    assertTrue(Taps.tap(root, "Compare products"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Fassadenfarbe"));
    assertTrue(Taps.tap(root, "Wandfarbe Matt"));
    assertTrue(Taps.tap(root, "Fassadenfarbe"));
    // The counter must read 2/3 before Compare is tapped, which shows that both taps were taken as
    // choices.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "2/3"));
    assertTrue(Taps.tap(root, "Compare"));
    ComparisonResultFragment result = Screen.waitForFragment(activity, ComparisonResultFragment.class);
    assertTrue(Screen.texts(root), result != null);
    // Both cards, and the coverage row with both products' values
    assertTrue(Screen.texts(root), Screen.waitForText(result.binding.firstProductBinding.getRoot(), "Wandfarbe Matt"));
    assertTrue(Screen.texts(root), Screen.hasText(result.binding.secondProductBinding.getRoot(), "Fassadenfarbe"));
    // The coverage values 10,0 m²/l and 7,0 m²/l use a comma decimal and one decimal place.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "10,0 m²/l"));
    assertTrue(Screen.texts(root), Screen.hasText(root, "7,0 m²/l"));
  }
}
