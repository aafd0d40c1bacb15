package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.ProductsAndColoursFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search: the drawer's "Products and colours" lists the market's colours and products that match the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends AppTest {

  @Test
  public void typedQueryListsMatchingColoursAndProducts() {
    MainActivity activity = Screens.start(null);
    Screens.await(() -> Screens.shows(activity, "Home"));
    activity.binding.navigationView.findViewById(R.id.navigation_item_product_color).performClick();
    ProductsAndColoursFragment search = Screen.waitForFragment(activity, ProductsAndColoursFragment.class);
    assertNotNull(search);
    View page = search.getView();

    search.binding.searchInput.setText("grün");
    assertTrue(Screen.texts(page), Screen.waitForText(page, "Salbeigrün"));
    assertTrue(Screen.texts(page), Screen.hasText(page, "Waldgrün"));

    search.binding.searchInput.setText("Bad");
    assertTrue(Screen.texts(page), Screen.waitForText(page, "Dulux Küche & Bad"));
    assertTrue(Screen.texts(page), !Screen.hasText(page, "Salbeigrün"));
  }
}
