/*
 * Tests registration and sign-in through the account screens. @Before starts a StandInServer,
 * loads market data, builds MainActivity, waits until the drawer's my account item has a click
 * listener and clicks it, so every test begins on LoginFragment; @After stops the server. post()
 * sends raw JSON to the same server on ApiServiceFactory.LOCAL_PORT. It creates an account before
 * a sign-in and confirms a registration afterwards. Success means LoginDialogFragment appears and
 * AccountManager reports a signed-in user.
 */
package com.norsazo.views.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.utils.AccountManager;
import com.norsazo.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Registration and sign-in through the drawer's "My account" and the login screens, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
  /**
   * JUnit 4 makes a new test instance for each method, so each test talks to a server object of
   * its own.
   */
  private final StandInServer server = new StandInServer();
  private MainActivity activity;

  @Before
  public void start() throws Exception {
    Screen.startServer(server);
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The drawer's items are wired once the market data is shown.
    android.widget.TextView myAccount = activity.binding.navigationView.findViewById(R.id.navigation_my_account);
    assertTrue(Screen.waitUntil(() -> myAccount.hasOnClickListeners()));
    myAccount.performClick();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void registersFromTheLoginScreen() throws Exception {
    // Sign-up takes two screens. The first takes name, email and password; the terms screen's own
    // button then sends the registration.
    Screen.waitForFragment(activity, LoginFragment.class).binding.signUpButton.performClick();
    SignUpFragment signUp = Screen.waitForFragment(activity, SignUpFragment.class);
    signUp.binding.nameInput.setText("Anna Schmidt");
    signUp.binding.emailInput.setText("anna@example.de");
    signUp.binding.passwordInput.setText("farbe2024");
    signUp.binding.continueButton.performClick();
    Screen.waitForFragment(activity, SignUpTermsConsentFragment.class).binding.signUpButton.performClick();

    // The appearance of LoginDialogFragment is taken as the end of sign-up. The login state is
    // checked right after it, without polling.
    assertNotNull(Screen.waitForFragment(activity, LoginDialogFragment.class));
    assertTrue(AccountManager.getInstance(activity).isLoggedIn());
    // The account service now knows the user: its sign-in accepts the password.
    assertEquals(200, post("account/signin", "{\"email\":\"anna@example.de\",\"password\":\"farbe2024\"}"));
  }

  @Test
  public void signsInWithAnExistingAccount() throws Exception {
    // The account is created on the server directly, so only the sign-in goes through the UI. 201
    // is the status expected for a newly registered account.
    assertEquals(201, post("account/register",
        "{\"firstName\":\"Jan\",\"lastName\":\"Koch\",\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
    LoginFragment login = Screen.waitForFragment(activity, LoginFragment.class);
    login.binding.emailInput.setText("jan@example.de");
    login.binding.passwordInput.setText("pinsel123");
    login.binding.submitButton.performClick();

    assertNotNull(Screen.waitForFragment(activity, LoginDialogFragment.class));
    assertTrue(AccountManager.getInstance(activity).isLoggedIn());
  }

  /**
   * Writes the JSON body, then returns only the status code; the response body is never read.
   */
  private int post(String path, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    return connection.getResponseCode();
  }
}
