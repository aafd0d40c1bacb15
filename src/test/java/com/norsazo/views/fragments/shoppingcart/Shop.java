/*
 * Drives the cart tests from outside the app. call sends raw JSON HTTP requests to the local
 * server, and keptCart uses it to build a cart there, then writes the cart's number and token into
 * the app's cart preferences. openCart then starts MainActivity on the cart link, and serverCart
 * reads the same cart back for assertions. keptCart has to run before openCart so the preferences
 * are in place when the activity starts. The wait helpers repeat Screen's shorter waits for slow
 * server responses.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.persistance.repository.CartRepository;
import com.norsazo.views.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The cart tests' steps: a cart kept from an earlier visit, the cart link, and the commerce server's view of a cart. */
final class Shop {
  /** Article 5221050: Fassadenfarbe 5 L, 44,99 €; colour 10001: Reines Weiß. */
  static final String ARTICLE = "5221050";
  static final String COLOUR = "10001";

  private Shop() {
  }

  /** A cart with packs of the article, made on the server and kept by the app as its current cart. */
  static JsonObject keptCart(int packs) throws Exception {
    // Creates a new, empty order on the server; its number and token identify it in every later
    // call.
    JsonObject cart = call("POST", "api/orders", "{}", null);
    String number = cart.get("number").getAsString();
    String token = cart.get("token").getAsString();
    // The token goes in as the order_token query parameter, and the body adds packs of ARTICLE in
    // COLOUR as one line item, e.g. packs 1 gives "quantity":1; the response is not used, and a
    // failure throws from call.
    call("POST", "api/orders/" + number + "/line_items?order_token=" + token, "{\"line_item\":{\"variant_id\":\""
        + ARTICLE + "\",\"quantity\":" + packs + ",\"options\":{\"colour_uid\":\"" + COLOUR + "\"}}}", null);
    // commit() writes synchronously, so both keys are stored before openCart starts the activity;
    // mode 0 is Context.MODE_PRIVATE.
    RuntimeEnvironment.getApplication().getSharedPreferences(CartRepository.PREFERENCES, 0).edit()
        .putString(CartRepository.KEY_CART_NUMBER, number).putString(CartRepository.KEY_CART_TOKEN, token).commit();
    // This is the response from creating the order, taken before the line item was added;
    // serverCart reads only its number and token.
    return cart;
  }

  /** The app with its market data, opened on norsazo://app/cart; the cart screen once shown. */
  static ShoppingCartFragment openCart() {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait holds the test until market data processing completes, so it is done before
    // the activity starts.
    MarketDataProcessor.process(app).blockingAwait();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/cart"));
    // setup() takes the activity through create, start, resume and visible, so the link intent is
    // handled as in a normal launch.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    // Null if the fragment never appears; the lambda on the next line then throws
    // NullPointerException.
    ShoppingCartFragment cart = waitForFragment(activity, ShoppingCartFragment.class);
    // Waits for the fragment's cart field to be set; the result is ignored, so a timeout still
    // returns the fragment with cart null.
    waitLong(() -> cart.cart != null);
    return cart;
  }

  /** Screen.waitUntil for up to ~20 s: other runs share this machine, and the server requests queue behind them. */
  static boolean waitLong(java.util.function.BooleanSupplier condition) {
    // Adds up to three extra rounds of Screen.waitUntil, skipped once the condition holds, so the
    // whole wait is at most four of Screen's waits; a condition that is already true skips the
    // loop and returns true below.
    for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) {
      Screen.waitUntil(condition);
    }
    return Screen.waitUntil(condition);
  }

  /** Screen.waitForText for up to ~20 s. */
  static boolean waitForText(android.view.View root, String text) {
    return waitLong(() -> Screen.hasText(root, text));
  }

  /** Screen.waitForFragment for up to ~20 s. */
  static <T extends androidx.fragment.app.Fragment> T waitForFragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
    T found = null;
    // Tries up to four times and stops at the first non-null result; gives null if none of the
    // four finds the fragment.
    for (int i = 0; i < 4 && found == null; i++) {
      found = Screen.waitForFragment(activity, type);
    }
    return found;
  }

  /** The cart as the commerce server holds it. */
  static JsonObject serverCart(JsonObject cart) throws Exception {
    // A GET of the order by its number, with the token as order_token, as in keptCart.
    return call("GET", "api/orders/" + cart.get("number").getAsString() + "?order_token="
        + cart.get("token").getAsString(), null, null);
  }

  static JsonObject call(String method, String path, String json, String bearer) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod(method);
    connection.setRequestProperty("Content-Type", "application/json");
    if (bearer != null) {
      connection.setRequestProperty("Authorization", "Bearer " + bearer);
    }
    if (json != null) {
      // getOutputStream throws ProtocolException unless doOutput is set first.
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Sends the request, writing the body if there is one, and waits for the status.
    int status = connection.getResponseCode();
    // Statuses of 400 and up carry their body on the error stream; getInputStream would throw
    // IOException for them.
    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (status >= 400) {
        // AssertionError makes a failed server step fail the test with method, path, status and
        // body.
        throw new AssertionError(method + " " + path + ": " + status + " " + body);
      }
      // A body that is not a JSON object, an empty one included, makes getAsJsonObject throw
      // IllegalStateException.
      return new JsonParser().parse(body).getAsJsonObject();
    }
  }
}
