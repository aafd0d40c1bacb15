/*
 * Checks the account forms' own validation: first the static ValidationUtil rules on sample
 * strings, then the sign-in and registration forms themselves. openLogin processes market data,
 * starts MainActivity and opens LoginFragment through the drawer's My account item before every
 * test, so each test begins on a fresh sign-in form. The form tests fill the fields through the
 * fragment bindings and click submit. They then assert which error views are visible, that the
 * button stays enabled, and that no progress view or next screen appears.
 */
package com.norsazo.views.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.utils.ValidationUtil;
import com.norsazo.views.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account forms' own checks: a bad email or password shows its error and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class AccountValidationTest extends AppTest {
  private MainActivity activity;
  private LoginFragment login;

  @Before
  public void openLogin() {
    // blockingAwait holds the test until the market data completable finishes, so the activity is
    // built with that data already processed.
    MarketDataProcessor.process(RuntimeEnvironment.getApplication()).blockingAwait();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The drawer's items are wired once the market data is shown.
    android.widget.TextView myAccount = activity.binding.navigationView.findViewById(R.id.navigation_my_account);
    // The drawer item is clicked only once it has a listener, because a click before that does
    // nothing; asserting the wait result makes a missing listener fail here rather than later in
    // waitForFragment.
    assertTrue(Screen.waitUntil(() -> myAccount.hasOnClickListeners()));
    myAccount.performClick();
    login = Screen.waitForFragment(activity, LoginFragment.class);
  }

  @Test
  public void passwordNeedsEightCharactersWithALetterAndADigit() {
    // Nine characters mixing letters and digits pass.
    assertTrue(ValidationUtil.isValidPassword("farbe2024"));
    // Seven characters fail on length alone, even with letters and digits.
    assertFalse(ValidationUtil.isValidPassword("farbe24"));
    // Ten letters and eight digits both fail, so length without both kinds of character is not
    // enough.
    assertFalse(ValidationUtil.isValidPassword("farbenfroh"));
    assertFalse(ValidationUtil.isValidPassword("20242025"));
    // The padded address passes, so surrounding spaces are tolerated, while a domain with no
    // suffix after a dot fails.
    assertTrue(ValidationUtil.isValidEmail(" anna@example.de "));
    assertFalse(ValidationUtil.isValidEmail("anna@example"));
  }

  @Test
  public void signInWithBadEmailAndPasswordShowsBothErrors() {
    login.binding.emailInput.setText("anna@");
    login.binding.passwordInput.setText("kurz");
    login.binding.submitButton.performClick();

    assertEquals(View.VISIBLE, login.binding.emailError.getVisibility());
    assertEquals(View.VISIBLE, login.binding.passwordError.getVisibility());
    assertEquals(login.getTranslation("login_error_invalid_password"), login.binding.passwordError.getText().toString());
    // The button stays enabled after a failed check, so the user can correct the fields and submit
    // again.
    assertTrue(login.binding.submitButton.isEnabled());
  }

  @Test
  public void signInWithAGoodEmailAndABadPasswordSendsNothing() {
    login.binding.emailInput.setText("max@example.org");
    login.binding.passwordInput.setText("abc");
    login.binding.submitButton.performClick();

    assertEquals(View.VISIBLE, login.binding.passwordError.getVisibility());
    assertEquals(View.GONE, login.binding.emailError.getVisibility());
    // No request: the progress stays hidden and the form stays enabled.
    assertEquals(View.GONE, login.binding.progressView.getVisibility());
    assertTrue(login.binding.submitButton.isEnabled());
  }

  @Test
  public void registrationShowsAnErrorForEachBadFieldAndStays() {
    login.binding.signUpButton.performClick();
    SignUpFragment signUp = Screen.waitForFragment(activity, SignUpFragment.class);
    signUp.binding.nameInput.setText("Anna Schmidt");
    signUp.binding.emailInput.setText("anna.example.de");
    signUp.binding.passwordInput.setText("farbenfroh");
    signUp.binding.continueButton.performClick();
    // Gives the click's work time to settle, so the missing next screen is checked after any
    // pending navigation and not before it.
    Screen.idle(300);

    assertEquals(View.GONE, signUp.binding.nameError.getVisibility());
    assertEquals(View.VISIBLE, signUp.binding.emailError.getVisibility());
    assertEquals(View.VISIBLE, signUp.binding.passwordError.getVisibility());
    // waitForFragment returns null when the fragment never shows up, so null here proves the terms
    // consent step was not opened after the failed check.
    assertNull(Screen.waitForFragment(activity, SignUpTermsConsentFragment.class));
  }
}
