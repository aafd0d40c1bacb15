/*
 * Exercises two search paths. The drawer's products and colours screen updates its list as text is
 * typed and opens a results screen on the keyboard's search action. The Colours tab's search field
 * lists its matches after the search action. Each query is followed by a wait for one expected
 * hit; the further checks use Screen.hasText without waiting, since they come from the same
 * update.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.ProductsAndColoursFragment;
import com.norsazo.views.fragments.SearchResultsFragment;
import com.norsazo.views.fragments.colours.ColourPickerFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search: the drawer's "Products and colours" lists the market's colours and products that match
 * the typed text; the Colours tab's search field lists the matching colours.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends AppTest {

  @Test
  public void typedQueryListsMatchingColoursAndProducts() {
    MainActivity activity = Screens.start(null);
    Ready.drawerEntry(activity, R.id.navigation_item_product_color);
    ProductsAndColoursFragment search = Screen.waitForFragment(activity, ProductsAndColoursFragment.class);
    assertNotNull(search);
    View page = search.getView();

    // setText alone triggers the live search, and a lower case fragment is expected to match
    // inside longer names.
    search.binding.searchInput.setText("grün");
    assertTrue(Screen.texts(page), Screen.waitForText(page, "Salbeigrün"));
    assertTrue(Screen.texts(page), Screen.hasText(page, "Waldgrün"));

    search.binding.searchInput.setText("Bad");
    assertTrue(Screen.texts(page), Screen.waitForText(page, "Küche & Bad"));
    // The second query must replace the earlier results rather than add to them.
    assertTrue(Screen.texts(page), !Screen.hasText(page, "Salbeigrün"));

    // The keyboard's search key opens the results screen for the query.
    search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The results screen is expected to search for the text in the field at that moment, here the
    // last query typed.
    SearchResultsFragment results = Screen.waitForFragment(activity, SearchResultsFragment.class);
    assertNotNull(results);
    assertTrue(Screen.texts(results.getView()), Screen.waitForText(results.getView(), "Küche & Bad"));

    // A product found opens its page.
    assertTrue(Screens.click(activity, "Küche & Bad"));
    // Screens.click climbs from the matched text to its clickable row, which opens the product
    // page.
    ProductDetailsFragment product = Screen.waitForFragment(activity, ProductDetailsFragment.class);
    assertNotNull(product);
    assertTrue(Screen.texts(product.getView()), Screen.waitForText(product.getView(), "Küche & Bad"));
  }

  @Test
  public void coloursTabSearchFieldListsMatchingColours() {
    MainActivity activity = Screens.start(null);
    // Waits until the home screen lists its items, so the tab switch happens after the market data
    // has built the app.
    Ready.home(activity);
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    ColourPickerFragment colours = Screen.waitForFragment(activity, ColourPickerFragment.class);
    assertNotNull(colours);

    // Typed text, then the keyboard's search key.
    colours.binding.searchInput.setText("blau");
    // The search action is sent explicitly after setText, matching the tab's flow of typed text
    // followed by the search key.
    colours.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    View page = colours.getView();
    assertTrue(Screen.texts(page), Screen.waitForText(page, "Nordseeblau"));
    assertTrue(Screen.texts(page), Screen.hasText(page, "Tiefes Marineblau"));
  }
}
