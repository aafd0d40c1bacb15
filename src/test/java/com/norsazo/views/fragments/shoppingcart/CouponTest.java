/*
 * Runs the cart-screen coupon flow against a local StandInServer, which is started before and
 * stopped after each test. The test keeps a one-pack cart on the server, opens the cart screen,
 * types a code into the discount row and applies it. It then checks the total, the toast, the
 * shown discount amount and the server's coupon list. Last, it removes the code and checks that
 * the total, the row and the server are back to the undiscounted state. Shop supplies the server
 * calls and the long waits, and discountRow looks the row up anew after each change.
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
import org.robolectric.shadows.ShadowToast;

/** Coupon job: a discount code is applied on the cart screen (10 % off from 30 €) and removed again. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTest {

  /**
   * JUnit makes a new test instance for each test method, so each test gets its own server object.
   */
  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    Screen.startServer(server);
  }

  @After
  public void stopServer() {
    // @After runs whether the test passed or failed, so the server is stopped either way.
    server.stop();
  }

  @Test
  public void couponIsAppliedAndRemoved() throws Exception {
    // One pack, so the undiscounted total is the single price of 44,99 €; kept holds the number
    // and token that serverCart needs below.
    JsonObject kept = Shop.keptCart(1);
    ShoppingCartFragment cart = Shop.openCart();
    ShoppingCartAdapter.DiscountViewHolder row = discountRow(cart);
    // Typed in lowercase; the server check further down expects the code as FARBE10.
    row.binding.discountCodeInput.setText("farbe10");
    // Applying goes through the server, so the new total is awaited below; if it never comes, the
    // failure message lists the screen's texts and the latest toast.
    row.binding.applyButton.performClick();

    // 44,99 € less 10 % (4,50 €); standard delivery is not chosen yet.
    assertTrue(Screen.texts(cart.getView()) + ShadowToast.getTextOfLatestToast(),
        Shop.waitLong(() -> "40,49 €".equals(cart.binding.totalText.getText().toString())));
    assertEquals("Discount code applied", ShadowToast.getTextOfLatestToast());
    ShoppingCartAdapter.DiscountViewHolder applied = discountRow(cart);
    // 10 % of 44,99 € is 4,499 €, shown rounded to 4,50 €; 44,99 − 4,50 = 40,49, the total awaited
    // above.
    assertEquals("-4,50 €", applied.binding.discountAmount.getText().toString());
    // The coupon must reach the server's cart as well as the screen; index 0 is read because it is
    // the only code.
    assertEquals("FARBE10", Shop.serverCart(kept).getAsJsonArray("coupon_codes").get(0).getAsString());

    // Uses the holder fetched after applying, whose binding carries the remove button of the
    // applied row.
    applied.binding.removeDiscountButton.performClick();
    assertTrue(Shop.waitLong(() -> "44,99 €".equals(cart.binding.totalText.getText().toString())));
    assertEquals(View.VISIBLE, discountRow(cart).binding.applyButton.getVisibility());
    // Checks for an empty coupon_codes array: getAsJsonArray gives null for a missing key, and
    // size() would then throw NullPointerException.
    assertEquals(0, Shop.serverCart(kept).getAsJsonArray("coupon_codes").size());
  }

  /** The discount row, the cart list's last row (scrolled to, as a person would). */
  static ShoppingCartAdapter.DiscountViewHolder discountRow(ShoppingCartFragment cart) {
    // An empty adapter would make this -1, for which no holder exists and null is returned.
    int last = cart.adapter.getItemCount() - 1;
    // RecyclerView only makes holders for rows that are laid out, so the last row is scrolled into
    // view before it is looked up.
    cart.binding.cartItemsList.scrollToPosition(last);
    // The scroll takes effect on a later layout pass, so this waits for the holder; the result is
    // ignored, and a timeout leads to null below.
    Shop.waitLong(() -> cart.binding.cartItemsList.findViewHolderForAdapterPosition(last) != null);
    // Throws ClassCastException if the last row holds another kind of holder.
    return (ShoppingCartAdapter.DiscountViewHolder) cart.binding.cartItemsList.findViewHolderForAdapterPosition(last);
  }
}
