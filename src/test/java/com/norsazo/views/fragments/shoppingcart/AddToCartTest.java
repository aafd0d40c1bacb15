/*
 * Adds a tinted product to the cart from its details page, reached by the P-2001 deep link, with a
 * local server running. The first "Add to cart" tap without a colour asks for one. After a colour
 * is picked in the palette and reaches the page as colorUid, each tap shows the success dialog.
 * The test reads the cart number and token kept in preferences and checks on the server that the
 * one line holds the article in that colour with quantity 2.
 */
package com.norsazo.views.fragments.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.persistance.repository.CartRepository;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourPaletteFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cart job: on a tinted product's details, a colour is chosen and "Add to cart" puts the pack in a new cart, then in the kept one. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest extends AppTest {

  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    Screen.startServer(server);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void addToCartFromProductDetailsMakesACartWithThePack() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/productdetail?pid=P-2001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    // Shop's waits are used here, and not Screen's, for the fragment and for the long conditions
    // below.
    ProductDetailsFragment details = Shop.waitForFragment(activity, ProductDetailsFragment.class);
    // sizeSectionBinding stays null until the size section is shown, so it is tested for null
    // before its button is read.
    assertTrue(Shop.waitLong(() -> details.sizeSectionBinding != null
        && details.sizeSectionBinding.addToCartButton.getVisibility() == View.VISIBLE));

    // Without a colour the screen asks for one.
    details.sizeSectionBinding.addToCartButton.performClick();
    assertTrue(Screen.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please choose a colour"));
    // The dialog is closed before the next step; otherwise ShadowDialog's latest dialog could
    // still be this one later on.
    ShadowDialog.getLatestDialog().dismiss();

    // A colour chosen in the palette comes back to the page, then the pack goes to the cart.
    details.colourSectionBinding.chooseColourButton.performClick();
    ColourPaletteFragment palette = Shop.waitForFragment(activity, ColourPaletteFragment.class);
    assertTrue(Shop.waitLong(() -> palette.binding.colourGrid.findViewHolderForAdapterPosition(0) != null));
    palette.binding.colourGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
    // colorUid becomes non-null once the palette's pick has reached the details page, and the next
    // tap needs that colour.
    assertTrue(Shop.waitLong(() -> details.colorUid != null));
    details.sizeSectionBinding.addToCartButton.performClick();
    // The result is shown through errorView's dialog, including success, so the wait is for that
    // dialog to be showing.
    assertTrue(Shop.waitLong(() -> details.errorView.dialog != null && details.errorView.dialog.isShowing()));
    assertTrue(Screen.texts(details.errorView.dialog.getWindow().getDecorView()),
        Screen.hasText(details.errorView.dialog.getWindow().getDecorView(), "The product was added to your cart."));

    // A second tap adds to the kept cart.
    details.errorView.negativeButton.performClick();
    details.sizeSectionBinding.addToCartButton.performClick();
    assertTrue(Shop.waitLong(() -> details.errorView.dialog != null && details.errorView.dialog.isShowing()));
    assertTrue(Screen.hasText(details.errorView.dialog.getWindow().getDecorView(), "The product was added to your cart."));

    // The app keeps the new cart; on the server it holds two packs of the article in that colour.
    assertNotNull(details.preferences.preferences.getAll().toString(),
        details.preferences.getString(CartRepository.KEY_CART_NUMBER, null));
    // The server cart is asked for by the number and token kept on the device, so this checks the
    // cart the app keeps and not some other one.
    JsonObject kept = new JsonObject();
    kept.addProperty("number", details.preferences.getString(CartRepository.KEY_CART_NUMBER, null));
    kept.addProperty("token", details.preferences.getString(CartRepository.KEY_CART_TOKEN, null));
    JsonObject line = Shop.serverCart(kept).getAsJsonArray("line_items").get(0).getAsJsonObject();
    assertEquals(Shop.ARTICLE, line.getAsJsonObject("variant").get("sku").getAsString());
    assertEquals(details.colorUid, line.getAsJsonObject("variant").get("colour_uid").getAsString());
    // Two taps added to one line, so the quantity is 2 and no second line was made.
    assertEquals(2, line.get("quantity").getAsInt());
  }
}
