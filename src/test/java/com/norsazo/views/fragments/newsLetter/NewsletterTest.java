package com.norsazo.views.fragments.newsLetter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** The drawer's "Join our newsletter" sheet subscribes the typed email at the newsletter server. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterTest extends AppTest {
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
  public void subscribesFromTheNewsletterSheet() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The user allows all cookie groups in the cookie settings.
    activity.showConsentDialog();
    Screen.waitForFragment(activity, PreferenceCenterFragment.class).getView()
        .findViewById(R.id.preference_center_allow_all).performClick();
    // Gives the consent choice time to be applied before the drawer item is checked.
    Screen.idle(300);

    android.view.View join = activity.binding.navigationView.findViewById(R.id.join_our_newsLetter);
    // The wait checks visibility as well as the listener, because a hidden item could still carry
    // a listener.
    assertTrue(Screen.waitUntil(() -> join.hasOnClickListeners() && join.getVisibility() == android.view.View.VISIBLE));
    join.performClick();
    NewsLetterBottomSheet sheet = Screen.waitForFragment(activity, NewsLetterBottomSheet.class);
    sheet.binding.emailInput.setText("lena@example.de");
    sheet.binding.termsCheckBox.setChecked(true);
    sheet.binding.consentCheckBox.setChecked(true);
    sheet.binding.subscribeButton.performClick();

    // Subscribed: the questionnaire follows, and the newsletter server holds the subscription.
    assertNotNull(Screen.waitForFragment(activity, GoldenQuestionsFragment.class));
    assertTrue(subscribers().containsKey("lena@example.de"));
  }

  /** The newsletter server's subscriptions by email (the stand-in has no call that lists them). */
  private Map<?, ?> subscribers() throws Exception {
    // Reads the private "newsletter" field of this test's server, then the "subscribers" field of
    // that object. Renaming either field makes getDeclaredField throw NoSuchFieldException.
    Field newsletter = StandInServer.class.getDeclaredField("newsletter");
    newsletter.setAccessible(true);
    Object service = newsletter.get(server);
    Field subscribers = service.getClass().getDeclaredField("subscribers");
    subscribers.setAccessible(true);
    // An unchecked cast; its keys are looked up by email in the test.
    return (Map<?, ?>) subscribers.get(service);
  }
}
