/*
 * Checks the cart screen's rules against a cart kept with one pack on a local server. At quantity
 * 1 the line's "-" is off. An empty discount code shows the invalid-code toast, and an unknown
 * code is refused, which empties the field and leaves the total and the server's coupon list
 * unchanged. After "+" gives two packs, "-" is on again and takes the line back to one, which the
 * server confirms. CouponTest.discountRow supplies the discount row's holder.
 */
package com.norsazo.views.fragments.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

/** The cart screen's rules: discount code input (empty, unknown) and the quantity bounds of a line. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest extends AppTest {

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
  public void discountCodeAndQuantityRules() throws Exception {
    // keptCart(1) returns the cart's identity as a JSON object that serverCart takes later; the 1
    // is the number of packs the cart starts with.
    JsonObject kept = Shop.keptCart(1);
    ShoppingCartFragment cart = Shop.openCart();

    // One pack: "-" is off, so a line never drops below one.
    ShoppingCartAdapter.LineItemViewHolder line = (ShoppingCartAdapter.LineItemViewHolder)
        cart.binding.cartItemsList.findViewHolderForAdapterPosition(0);
    // With one pack the "-" button is off, so the quantity cannot go below one.
    assertFalse(line.binding.decreaseButton.isEnabled());

    // An empty code sends nothing and asks for one.
    ShoppingCartAdapter.DiscountViewHolder row = CouponTest.discountRow(cart);
    // The input is still empty here, so this tap gets the invalid-code toast.
    row.binding.applyButton.performClick();
    assertEquals("This discount code is not valid.", ShadowToast.getTextOfLatestToast());

    // An unknown code is refused: the field is emptied and the total stays.
    row.binding.discountCodeInput.setText("GRATIS");
    row.binding.applyButton.performClick();
    String asked = ShadowToast.getTextOfLatestToast();
    // The toast text before the request is kept, and the wait ends when a different toast shows,
    // taken as the sign that the server's answer for GRATIS has arrived.
    assertTrue(Shop.waitLong(() -> !asked.equals(ShadowToast.getTextOfLatestToast())));
    // The row is looked up again after the answer, because the list may have bound a new holder
    // for it.
    row = CouponTest.discountRow(cart);
    assertEquals("", row.binding.discountCodeInput.getText().toString());
    assertEquals(View.VISIBLE, row.binding.applyButton.getVisibility());
    // One pack at 44,99 € is still the total, so the refused code changed nothing.
    assertEquals("44,99 €", cart.binding.totalText.getText().toString());
    // The server cart holds no coupon codes, so the refused code was not stored.
    assertEquals(0, Shop.serverCart(kept).getAsJsonArray("coupon_codes").size());

    // Two packs (89,98 €): "-" is on again and takes one off.
    ((ShoppingCartAdapter.LineItemViewHolder) cart.binding.cartItemsList.findViewHolderForAdapterPosition(0))
        .binding.increaseButton.performClick();
    // Two packs at 44,99 € make 89,98 €; the wait for this total shows that the server answered
    // the increase.
    assertTrue(Shop.waitLong(() -> "89,98 €".equals(cart.binding.totalText.getText().toString())));
    // The list is scrolled to the top and the test waits for position 0 to be laid out again,
    // because after the update the old holder may no longer be bound.
    cart.binding.cartItemsList.scrollToPosition(0);
    Shop.waitLong(() -> cart.binding.cartItemsList.findViewHolderForAdapterPosition(0) != null);
    line = (ShoppingCartAdapter.LineItemViewHolder) cart.binding.cartItemsList.findViewHolderForAdapterPosition(0);
    assertTrue(line.binding.decreaseButton.isEnabled());
    line.binding.decreaseButton.performClick();
    assertTrue(Shop.waitLong(() -> "44,99 €".equals(cart.binding.totalText.getText().toString())));
    // Back at one pack, and the server line agrees with the screen.
    assertEquals(1, Shop.serverCart(kept).getAsJsonArray("line_items").get(0).getAsJsonObject().get("quantity").getAsInt());
  }
}
