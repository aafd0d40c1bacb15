/*
 * Runs account flows end to end against a local StandInServer. Each test registers the same user
 * by direct HTTP, starts MainActivity, opens "My account" from the navigation drawer and signs in
 * through LoginFragment. The first test renames the user, asks for a password reset and deletes
 * the account, checking the screen, AccountManager and the server after each step. The second
 * deletes the account from outside the app and checks that opening the orders signs the user out
 * and leaves the app on the home screen. request sends raw calls and returns only the status, and
 * account reads the server's user record by reflection.
 */
package com.norsazo.views.fragments.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.utils.AccountManager;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.AccountDeletedDialogFragment;
import com.norsazo.views.fragments.login.DeleteAccountFragment;
import com.norsazo.views.fragments.login.ForgotPasswordFragment;
import com.norsazo.views.fragments.login.LoginDialogFragment;
import com.norsazo.views.fragments.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The signed-in account from the drawer's "My account": name change, password reset, account deletion; sign-out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
  /**
   * JUnit makes a new instance per test method, so each test has its own server object.
   */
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
  public void changesNameResetsPasswordAndDeletesTheAccount() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait finishes market data processing before the activity starts.
    MarketDataProcessor.process(app).blockingAwait();
    // 201 means the account exists on the server before the app signs in with the same email and
    // password.
    assertEquals(201, request("POST", "account/register", null,
        "{\"firstName\":\"Jan\",\"lastName\":\"Koch\",\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
    // Started with no deep link; the account screen is reached through the drawer instead.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    android.view.View myAccount = activity.binding.navigationView.findViewById(R.id.navigation_my_account);
    // performClick does nothing on a view without a listener, so the click waits until the drawer
    // item has one.
    assertTrue(Screen.waitUntil(myAccount::hasOnClickListeners));
    myAccount.performClick();
    LoginFragment login = Screen.waitForFragment(activity, LoginFragment.class);
    login.binding.emailInput.setText("jan@example.de");
    login.binding.passwordInput.setText("pinsel123");
    login.binding.submitButton.performClick();
    // After sign-in a LoginDialogFragment appears, and its profile button leads to
    // ProfilePhotoFragment.
    Screen.waitForFragment(activity, LoginDialogFragment.class).binding.profileButton.performClick();

    // The name is edited and saved at the account service.
    ProfilePhotoFragment profile = Screen.waitForFragment(activity, ProfilePhotoFragment.class);
    // The email on screen shows that the profile holds the signed-in user before editing starts.
    assertTrue(Screen.waitForText(profile.getView(), "jan@example.de"));
    profile.binding.editNameButton.performClick();
    profile.binding.nameLayout.nameInput.setText("Janek Koch");
    profile.binding.saveNameButton.performClick();
    // The name field is disabled again once saving finishes, and that is awaited before the result
    // is read.
    assertTrue(Screen.waitUntil(() -> !profile.binding.nameLayout.nameInput.isEnabled()));
    assertTrue(Screen.waitForText(profile.getView(), "Janek Koch"));
    // Of "Janek Koch", only "Janek" is checked, as the firstName in the profile text that
    // account() returns.
    assertTrue(account().contains("\"firstName\":\"Janek\""));

    // Change password: the reset link is sent for the account's email.
    profile.binding.changePasswordButton.performClick();
    ForgotPasswordFragment reset = Screen.waitForFragment(activity, ForgotPasswordFragment.class);
    // The reset form comes prefilled with the signed-in account's email.
    assertEquals("jan@example.de", reset.binding.emailInput.getText().toString());
    reset.binding.submitButton.performClick();
    // The confirmation is taken from the latest dialog and awaited until its window shows the
    // email.
    assertTrue(Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null
        && Screen.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "jan@example.de")));
    // The server recorded the reset against this user.
    assertTrue(account().contains("passwordResets=1"));
    // btn_yes closes the confirmation, after which the profile screen is awaited again for the
    // next step.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

    // Delete account, confirmed: the service forgets the user and the app the session.
    Screen.waitForFragment(activity, ProfilePhotoFragment.class).binding.deleteAccountButton.performClick();
    Screen.waitForFragment(activity, DeleteAccountFragment.class).binding.deleteButton.performClick();
    // Taken right after the click as the latest dialog: the confirmation for the deletion.
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(R.id.btn_yes).performClick();
    assertNotNull(Screen.waitForFragment(activity, AccountDeletedDialogFragment.class));
    // The app has dropped its session as well as the server dropping the user.
    assertFalse(AccountManager.getInstance(activity).isLoggedIn());
    // assertNull expects Screen.waitForFragment to end without finding the profile screen.
    assertNull(Screen.waitForFragment(activity, ProfilePhotoFragment.class));
    // A 404 on sign-in shows that the server no longer has the user, not just that the app signed
    // out.
    assertEquals(404, request("POST", "account/signin", null, "{\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
  }

  /** A session that the account service no longer accepts signs the user out when the orders are loaded. */
  @Test
  public void signsOutWhenTheSessionEnds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    assertEquals(201, request("POST", "account/register", null,
        "{\"firstName\":\"Jan\",\"lastName\":\"Koch\",\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    android.view.View myAccount = activity.binding.navigationView.findViewById(R.id.navigation_my_account);
    assertTrue(Screen.waitUntil(myAccount::hasOnClickListeners));
    myAccount.performClick();
    LoginFragment login = Screen.waitForFragment(activity, LoginFragment.class);
    login.binding.emailInput.setText("jan@example.de");
    login.binding.passwordInput.setText("pinsel123");
    login.binding.submitButton.performClick();
    // Closes the post-login dialog instead of opening the profile, so the app stays signed in.
    Screen.waitForFragment(activity, LoginDialogFragment.class).binding.closeButton.performClick();
    // The account is deleted on another device: this session's token is no longer valid.
    assertEquals(200, request("DELETE", "account", AccountManager.getInstance(activity).getToken(), null));

    // Opening "My orders" makes the app load orders with that token.
    activity.binding.navigationView.findViewById(R.id.navigation_my_orders).performClick();
    assertTrue(Screen.waitUntil(() -> !AccountManager.getInstance(activity).isLoggedIn()));
    // The app ends on HomeFragment, and the orders screen is not shown.
    assertNotNull(Screen.waitForFragment(activity, com.norsazo.views.fragments.HomeFragment.class));
    assertNull(Screen.waitForFragment(activity, com.norsazo.views.fragments.myorders.MyOrdersFragment.class));
  }

  /** The account service's record of the user (the stand-in has no call that shows password resets). */
  private String account() throws Exception {
    // Reads StandInServer's private accounts field and calls its private byEmail; if any of these
    // members is renamed, this throws NoSuchFieldException or NoSuchMethodException.
    java.lang.reflect.Field accounts = StandInServer.class.getDeclaredField("accounts");
    accounts.setAccessible(true);
    Object service = accounts.get(server);
    java.lang.reflect.Method byEmail = service.getClass().getDeclaredMethod("byEmail", String.class);
    byEmail.setAccessible(true);
    Object user = byEmail.invoke(service, "jan@example.de");
    java.lang.reflect.Field resets = user.getClass().getDeclaredField("passwordResets");
    resets.setAccessible(true);
    java.lang.reflect.Field profile = user.getClass().getDeclaredField("profile");
    profile.setAccessible(true);
    // profile is turned into text by its toString(), and that text is what the name check
    // searches.
    return profile.get(user) + " passwordResets=" + resets.get(user);
  }

  /**
   * Unlike Shop.call, this returns only the status code and never reads the body, so statuses such
   * as 404 come back as numbers rather than exceptions.
   */
  private int request(String method, String path, String token, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod(method);
    if (token != null) {
      connection.setRequestProperty("Authorization", "Bearer " + token);
    }
    if (json != null) {
      // Content-Type is sent only when there is a body.
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    return connection.getResponseCode();
  }
}
