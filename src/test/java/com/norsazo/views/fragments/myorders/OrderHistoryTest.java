package com.norsazo.views.fragments.myorders;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.LoginFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Orders job: the drawer's "My orders", after signing in, lists the user's paid order (paged order history). */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends AppTest {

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
  public void myOrdersListsThePaidOrder() throws Exception {
    String number = paidOrderOf("eva@example.de", "rollen2024");

    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TextView myOrders = activity.binding.navigationView.findViewById(R.id.navigation_my_orders);
    // waitLong gives the drawer about four normal waits to attach the listener.
    assertTrue(waitLong(() -> myOrders.hasOnClickListeners()));
    myOrders.performClick();
    LoginFragment login = Screen.waitForFragment(activity, LoginFragment.class);
    assertNotNull(login);
    login.binding.emailInput.setText("eva@example.de");
    login.binding.passwordInput.setText("rollen2024");
    login.binding.submitButton.performClick();
    MyOrdersFragment orders = Screen.waitForFragment(activity, MyOrdersFragment.class);
    // waitForFragment returns null when sign-in did not go on to the history, so in that case My
    // orders is clicked a second time.
    if (orders == null) {
      // Signed in: My orders now opens the history itself.
      myOrders.performClick();
      orders = Screen.waitForFragment(activity, MyOrdersFragment.class);
    }
    // The failure message lists the fragments that were present, to show which screen appeared
    // instead.
    assertNotNull(activity.getSupportFragmentManager().getFragments().toString(), orders);
    // An effectively final copy, because orders is reassigned and lambdas cannot capture it.
    MyOrdersFragment shown = orders;
    assertTrue(Screen.texts(shown.getView()), waitLong(() -> Screen.hasText(shown.getView(), "Order no. " + number)));
    assertTrue(Screen.hasText(shown.getView(), "1 items"));
    assertTrue(Screen.hasText(shown.getView(), "49,94 €"));
  }

  /** A registered user whose order was checked out and paid on the commerce server; its number. */
  private static String paidOrderOf(String email, String password) throws Exception {
    // Only the token from the registration is kept, for the association call.
    String token = call("POST", "account/register", "{\"firstName\":\"Eva\",\"lastName\":\"Maler\",\"email\":\"" + email
        + "\",\"password\":\"" + password + "\"}", null).get("token").getAsString();
    // An empty POST creates a cart; its number names both the order and checkout paths, and its
    // token goes into every later query as order_token.
    JsonObject cart = call("POST", "api/orders", "{}", null);
    String orders = "api/orders/" + cart.get("number").getAsString();
    String checkouts = "api/checkouts/" + cart.get("number").getAsString();
    String query = "?order_token=" + cart.get("token").getAsString();
    call("POST", orders + "/line_items" + query,
        "{\"line_item\":{\"variant_id\":\"5221050\",\"quantity\":1,\"options\":{\"colour_uid\":\"10001\"}}}", null);
    // The association call is the only one made with the user's bearer token, and it ties the cart
    // to the registered user, so the order can appear in that user's history.
    call("PUT", orders + "/associate" + query, null, token);
    // The checkout calls run in order: address, chosen shipping rate, complete, then payment.
    call("PUT", checkouts + query, "{\"order\":{\"email\":\"" + email + "\",\"ship_address_attributes\":{\"full_name\":"
        + "\"Eva Maler\",\"address1\":\"Ringstr. 5\",\"zipcode\":\"50667\",\"city\":\"Köln\"}}}", null);
    call("PUT", checkouts + "/shipments" + query,
        "{\"order\":{\"shipments_attributes\":[{\"selected_shipping_rate_id\":1}]}}", null);
    call("PUT", checkouts + "/complete" + query, null, null);
    // Payments are accepted only around the payment call, through a static setter, and the setting
    // is switched off again right after.
    StandInServer.setPaymentsAccepted(true);
    call("POST", checkouts + "/payment" + query, null, null);
    StandInServer.setPaymentsAccepted(false);
    return cart.get("number").getAsString();
  }

  /**
   * Runs up to three extra waitUntil rounds before the final one and stops early once the
   * condition holds, so a slow load gets about four times the normal wait.
   */
  private static boolean waitLong(java.util.function.BooleanSupplier condition) {
    for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) {
      Screen.waitUntil(condition);
    }
    return Screen.waitUntil(condition);
  }

  private static JsonObject call(String method, String path, String json, String bearer) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod(method);
    // Every request is marked as JSON, even one with no body.
    connection.setRequestProperty("Content-Type", "application/json");
    if (bearer != null) {
      connection.setRequestProperty("Authorization", "Bearer " + bearer);
    }
    if (json != null) {
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    int status = connection.getResponseCode();
    // Error bodies come from the error stream, so the assertion message can carry the server's
    // reason.
    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (status >= 400) {
        throw new AssertionError(method + " " + path + ": " + status + " " + body);
      }
      // Every successful response is parsed as a JSON object, so an empty or array body fails
      // here.
      return new JsonParser().parse(body).getAsJsonObject();
    }
  }
}
