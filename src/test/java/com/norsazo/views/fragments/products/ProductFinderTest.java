/*
 * Walks the product finder's steps in a Robolectric MainActivity started from the products deep
 * link, with its finder tab selected through ProductsTabs. For interior the steps go location,
 * then room, then surface and end on the matching product. For exterior the room step is left out,
 * because no exterior product has rooms, and the surfaces show right away. Each step waits for the
 * next screen's text before tapping it.
 */
package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Products job: the product finder's steps (location, room, surface) lead to the matching products. */
@RunWith(RobolectricTestRunner.class)
public class ProductFinderTest extends AppTest {

  @Test
  public void finderStepsLeadToMatchingProducts() {
    View root = openFinder();
    // The location step offers interior and exterior; interior goes on to rooms.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "interior"));
    assertTrue(Taps.tap(root, "interior"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Küche"));
    assertTrue(Taps.tap(root, "Küche"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Wand"));
    assertTrue(Taps.tap(root, "Wand"));
    // Küche then Wand leads to the kitchen and bath product, and the exterior product must not be
    // listed.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Küche & Bad"));
    assertFalse(Screen.texts(root), Screen.hasText(root, "Fassadenfarbe"));
  }

  @Test
  public void exteriorPassesOverTheRoomStep() {
    View root = openFinder();
    assertTrue(Screen.texts(root), Screen.waitForText(root, "exterior"));
    assertTrue(Taps.tap(root, "exterior"));
    // no exterior product has rooms: the surfaces of the exterior paint follow
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Mauerwerk"));
    // Neither a room nor an interior-only surface may show, which confirms the room step was left
    // out and the surfaces are only those of the exterior paint.
    assertFalse(Screen.texts(root), Screen.hasText(root, "Wohnzimmer"));
    assertFalse(Screen.texts(root), Screen.hasText(root, "Wand"));
    // Fassade is tapped without first waiting for it, because the wait for Mauerwerk above already
    // showed the surface step.
    assertTrue(Taps.tap(root, "Fassade"));
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Fassadenfarbe"));
    assertFalse(Screen.texts(root), Screen.hasText(root, "Küche & Bad"));
  }

  /** The products link, then the Product finder tab; the window's root. */
  private static View openFinder() {
    // The products deep link opens the products area directly, so the bottom navigation is not
    // needed here.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("norsazo://app/products")))
        .setup().get();
    View root = activity.getWindow().getDecorView();
    // Waiting for the tab's label comes before the fragment lookup, so ProductsTabs is already
    // shown when its binding is used.
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Product finder"));
    ProductsTabs tabs = Screen.waitForFragment(activity, ProductsTabs.class);
    // PAGE_FINDER is the index of the finder tab; select() switches tabs without a tap on the
    // tab's view.
    tabs.binding.tabLayout.getTabAt(ProductsTabs.PAGE_FINDER).select();
    return root;
  }
}
