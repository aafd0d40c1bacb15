/*
 * Checks the cart screen against a cart kept with one pack on a local server: the product and
 * colour names and the 44,99 € total show. "+" doubles the total to 89,98 € and the server's
 * quantity to 2. Remove asks first, and after OK the empty-cart text shows while the server cart
 * has no lines left.
 */
package com.norsazo.views.fragments.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.adapters.ShoppingCartAdapter;
import com.norsazo.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cart job: the cart link shows the lines and total; + raises a line's quantity, remove empties the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartScreenTest extends AppTest {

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
  public void cartShowsLinesAndTotalsAndChangesThem() throws Exception {
    JsonObject kept = Shop.keptCart(1);
    ShoppingCartFragment cart = Shop.openCart();
    View screen = cart.getView();
    // The product name is awaited first, because the cart's lines arrive from the server after the
    // screen opens.
    assertTrue(Screen.texts(screen), Shop.waitForText(screen, "Fassadenfarbe"));
    assertTrue(Screen.hasText(screen, "Reines Weiß"));
    assertEquals("44,99 €", cart.binding.totalText.getText().toString());

    ShoppingCartAdapter.LineItemViewHolder line = (ShoppingCartAdapter.LineItemViewHolder)
        cart.binding.cartItemsList.findViewHolderForAdapterPosition(0);
    line.binding.increaseButton.performClick();
    // 2 × 44,99 € = 89,98 €; the total is awaited as the sign that the server's answer has been
    // shown.
    assertTrue(Shop.waitLong(() -> "89,98 €".equals(cart.binding.totalText.getText().toString())));
    assertEquals(2, Shop.serverCart(kept).getAsJsonArray("line_items").get(0).getAsJsonObject().get("quantity").getAsInt());

    // Remove asks first; OK removes the line.
    ((ShoppingCartAdapter.LineItemViewHolder) cart.binding.cartItemsList.findViewHolderForAdapterPosition(0))
        .binding.removeButton.performClick();
    // The remove button only opens the confirmation; the line goes only after the positive button.
    cart.alertDialog.positiveButton.performClick();
    assertTrue(Shop.waitLong(() -> cart.binding.emptyCartText.getVisibility() == View.VISIBLE));
    // The server cart has no lines, so the removal reached the server and not just the screen.
    assertEquals(0, Shop.serverCart(kept).getAsJsonArray("line_items").size());
  }
}
