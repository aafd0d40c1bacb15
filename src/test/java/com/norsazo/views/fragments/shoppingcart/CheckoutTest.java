/*
 * Checks a guest checkout from a kept one-pack cart on a local server. Checkout opens the sign-in
 * prompt, and closing it goes on as a guest to the address, delivery and payment screens in turn.
 * The first confirm is refused because the server does not accept payments yet: the error shows
 * and the cart's state stays "confirm". After StandInServer.setPaymentsAccepted(true) the second
 * confirm opens the confirmation with the order number, and the state becomes "complete".
 */
package com.norsazo.views.fragments.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.utils.ConsentStateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checkout job: as a guest, address, delivery method and confirm. Billing refuses the payment
 * until payments are accepted; then the order is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends AppTest {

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
  public void guestChecksOutAndPaysOnceBillingAccepts() throws Exception {
    JsonObject kept = Shop.keptCart(1);
    ShoppingCartFragment cart = Shop.openCart();
    cart.binding.checkoutButton.performClick();
    // The sign-in prompt is closed: checkout as a guest.
    assertNotNull(Screen.texts(cart.getView()), ConsentStateUtils.DialogController.dialog);
    ConsentStateUtils.DialogController.dialog.findViewById(R.id.close).performClick();

    CheckoutAddressFragment address = Shop.waitForFragment(cart.requireActivity(), CheckoutAddressFragment.class);
    address.binding.emailInput.setText("anna@example.de");
    address.binding.nameInput.setText("Anna Schmidt");
    address.binding.address1Input.setText("Hauptstr. 1");
    address.binding.zipcodeInput.setText("10115");
    address.binding.cityInput.setText("Berlin");
    // Only email, name, first address line, zip code and city are filled in; the test expects that
    // to be enough to move on.
    address.binding.continueButton.performClick();

    ShippingMethodFragment delivery = Shop.waitForFragment(cart.requireActivity(), ShippingMethodFragment.class);
    assertNotNull(delivery);
    // Two spaces stand between each method's name and its price in the expected text.
    assertTrue(Shop.waitForText(delivery.getView(), "Expressversand  9,95 €"));
    assertTrue(Screen.hasText(delivery.getView(), "Standardversand  4,95 €"));
    // Continue is tapped without choosing a method; the next screen's total shows which one was
    // applied.
    delivery.binding.continueButton.performClick();

    PaymentFragment payment = Shop.waitForFragment(cart.requireActivity(), PaymentFragment.class);
    // 44,99 € for the pack plus 4,95 € for standard delivery gives 49,94 €.
    assertTrue(Screen.texts(payment.getView()), Shop.waitForText(payment.getView(), "49,94 €"));
    assertTrue(Screen.hasText(payment.getView(), "Hauptstr. 1"));
    // The terms box is ticked before confirming, so the refusal below comes from the payment and
    // not from the form.
    payment.binding.termsCheckBox.setChecked(true);
    payment.binding.confirmButton.performClick();
    // Refused: the payment error's message shows and the order stays unpaid.
    assertTrue(Shop.waitLong(() -> payment.binding.paymentErrorLayout.getVisibility() == View.VISIBLE));
    assertTrue(Screen.texts(payment.getView()), Screen.hasText(payment.binding.paymentErrorLayout, "could not be completed"));
    // The server cart stays in "confirm", so the refused payment did not complete the order.
    assertEquals("confirm", Shop.serverCart(kept).get("state").getAsString());

    // setPaymentsAccepted is static, so it switches the server's payment answer and not just this
    // test instance's.
    StandInServer.setPaymentsAccepted(true);
    payment.binding.confirmButton.performClick();
    PaymentConfirmationFragment confirmation =
        Shop.waitForFragment(cart.requireActivity(), PaymentConfirmationFragment.class);
    assertNotNull(confirmation);
    String number = kept.get("number").getAsString();
    // The number My orders shows for the order.
    assertTrue(Screen.texts(confirmation.getView()), Shop.waitForText(confirmation.getView(), "Order no. " + number));
    assertEquals("Order no. " + number, confirmation.binding.orderNumberText.getText().toString());
    // After the accepted payment the server cart is "complete".
    assertEquals("complete", Shop.serverCart(kept).get("state").getAsString());
  }
}
