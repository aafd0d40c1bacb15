/*
 * Runs the newsletter path against a StandInServer that @Before starts through Screen.startServer
 * and @After stops. The test loads market data and allows all consent in the preference center. It
 * then waits for the drawer's newsletter item to be wired and visible, subscribes in the bottom
 * sheet, answers the GoldenQuestionsFragment, and checks both the closing dialog's text and the
 * answers the server stored. Those answers are read from the server's private fields by
 * reflection.
 */
package com.norsazo.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** After subscribing to the newsletter, the questionnaire's answers reach the newsletter server. */
@RunWith(RobolectricTestRunner.class)
public class GoldenQuestionsTest extends AppTest {
  /**
   * JUnit 4 creates a new test instance for each test method, so each test gets a server object of
   * its own.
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
  public void answersAreSentAfterSubscribing() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Opens the consent dialog on demand. The test then clicks Allow all in the
    // PreferenceCenterFragment it shows.
    activity.showConsentDialog();
    Screen.waitForFragment(activity, PreferenceCenterFragment.class).getView()
        .findViewById(R.id.preference_center_allow_all).performClick();
    View join = activity.binding.navigationView.findViewById(R.id.join_our_newsLetter);
    // The item can exist before it is usable, so both its click listener and VISIBLE are polled
    // before the click.
    assertTrue(Screen.waitUntil(() -> join.hasOnClickListeners() && join.getVisibility() == View.VISIBLE));
    join.performClick();
    NewsLetterBottomSheet sheet = Screen.waitForFragment(activity, NewsLetterBottomSheet.class);
    // The email, terms and consent boxes are all filled in before the subscribe click. The
    // questionnaire fragment is awaited next.
    sheet.binding.emailInput.setText("lena@example.de");
    sheet.binding.termsCheckBox.setChecked(true);
    sheet.binding.consentCheckBox.setChecked(true);
    sheet.binding.subscribeButton.performClick();

    GoldenQuestionsFragment questions = Screen.waitForFragment(activity, GoldenQuestionsFragment.class);
    // Waits for the option text to appear before searching for its RadioButton, because answer
    // returns null while the option is absent.
    assertTrue(Screen.waitForText(questions.getView(), "Fassade streichen"));
    answer(questions.getView(), "Fassade streichen").performClick();
    questions.binding.submitButton.performClick();

    // Sent: the questionnaire closes with the thank-you message, and the server holds the answer.
    assertTrue(Screen.waitUntil(() -> !questions.isAdded()));
    // Searches the latest dialog's decor view for the subscribed email, which the thank-you
    // message is expected to contain.
    assertTrue(Screen.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "lena@example.de"));
    // Compares the stored map's toString, so the expected content is a single entry, q1, mapped to
    // the chosen option text, under the subscriber's email.
    assertEquals("{q1=Fassade streichen}", answers().get("lena@example.de").toString());
  }

  /**
   * Like a text search, but only a RadioButton counts, so a plain label with the same wording is
   * skipped. It searches depth-first, returns the first match in child order, and returns null if
   * nothing matches.
   */
  private static View answer(View view, String text) {
    if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equals(text)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = answer(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The newsletter server's answers by subscriber (the stand-in has no call that lists them). */
  private Map<?, ?> answers() throws Exception {
    // Reads the server's private newsletter field, then that object's private answers field. A
    // renamed field makes getDeclaredField throw NoSuchFieldException, which fails the test.
    Field newsletter = StandInServer.class.getDeclaredField("newsletter");
    newsletter.setAccessible(true);
    Object service = newsletter.get(server);
    Field answers = service.getClass().getDeclaredField("answers");
    answers.setAccessible(true);
    return (Map<?, ?>) answers.get(service);
  }
}
