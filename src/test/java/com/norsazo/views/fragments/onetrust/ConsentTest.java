/*
 * Exercises cookie consent through the preference center and reads back the per-group values that
 * the consent library stores in its own shared preferences. Each test processes market data,
 * starts MainActivity and makes a consent choice. The first test then tears that activity down and
 * starts a second one to change the choice from the drawer. Both tests use the feedback button as
 * the sign that group C0003's choice took effect: when that group is refused it shows a
 * "Functional cookies" prompt, and when it is accepted it opens the form instead.
 */
package com.norsazo.views.fragments.onetrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.lorrovia.sdk.ubform.sdk.form.FormFragment;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Consent: the choice made at first start is kept per group; at the next start the drawer's
 * cookie settings change it, and the feedback tool follows the functional group.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest extends AppTest {

  @Test
  public void cookieSettingsFromTheDrawerChangeAGroup() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    // The controller is kept so this first activity can be paused, stopped and destroyed before
    // the second start.
    ActivityController<MainActivity> firstStart = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = firstStart.get();
    // Waits for the app's flag that the consent SDK is initialized; mode 0 is
    // Context.MODE_PRIVATE.
    assertTrue(Screen.waitUntil(() -> app.getSharedPreferences("norsazo_preferences", 0)
        .getBoolean("onetrustSDKInitialized", false)));
    // First start, nothing chosen yet: feedback asks for functional cookies, its link opens the settings.
    activity.binding.feedbackButton.performClick();
    // The yes button in the latest dialog leads to the preference center.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    Screen.waitForFragment(activity, PreferenceCenterFragment.class).getView()
        .findViewById(R.id.preference_center_allow_all).performClick();
    // 1 means accepted, while consent() returns -1 for a group never stored, so a missing key
    // cannot pass as a choice.
    assertEquals(1, consent(app, "C0003"));
    // Tearing down the first activity leaves the stored consent as the only thing carried into the
    // next start.
    firstStart.pause().stop().destroy();

    // Next start: the drawer offers the cookie settings; the user switches functional cookies off.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View cookieSettings = activity.binding.navigationView.findViewById(R.id.navigation_cookie_setting);
    assertTrue(Screen.waitUntil(() -> cookieSettings.hasOnClickListeners()
        && cookieSettings.getVisibility() == View.VISIBLE));
    cookieSettings.performClick();
    PreferenceCenterFragment center = Screen.waitForFragment(activity, PreferenceCenterFragment.class);
    // The switch shows the stored acceptance; clicking it turns it off, and confirm then saves the
    // change.
    assertTrue(center.groupSwitches.get("C0003").isChecked());
    center.groupSwitches.get("C0003").performClick();
    center.getView().findViewById(R.id.preference_center_confirm).performClick();

    assertEquals(0, consent(app, "C0003"));
    // Only the toggled group changes, and C0002 keeps the value from allow all.
    assertEquals(1, consent(app, "C0002"));
    // Applied: feedback now explains functional cookies again instead of opening the form.
    activity.binding.feedbackButton.performClick();
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing() && Screen.hasText(prompt.getWindow().getDecorView(), "Functional cookies"));
    // Leaves time for the form to open if it would, so a null result below means it was really not
    // shown.
    Screen.idle(500);
    assertNull(Screen.waitForFragment(activity, FormFragment.class));
  }

  /**
   * Rules: "reject all" refuses every group but the strictly necessary one (whose switch can't be
   * turned off), and feedback then asks for functional cookies; with consent management off in
   * the configuration the feedback button asks nothing.
   */
  @Test
  public void rejectAllAndConsentManagementOff() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.showConsentDialog();
    PreferenceCenterFragment center = Screen.waitForFragment(activity, PreferenceCenterFragment.class);
    // C0001 is on and cannot be switched, so reject all leaves it accepted.
    assertTrue(center.groupSwitches.get("C0001").isChecked() && !center.groupSwitches.get("C0001").isEnabled());
    center.getView().findViewById(R.id.preference_center_reject_all).performClick();
    assertEquals(1, consent(app, "C0001"));
    // Every group other than C0001 is refused.
    for (String group : new String[] {"C0002", "C0003", "C0004"}) {
      assertEquals(0, consent(app, group));
    }
    activity.binding.feedbackButton.performClick();
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing() && Screen.hasText(prompt.getWindow().getDecorView(), "Functional cookies"));
    prompt.findViewById(R.id.close).performClick();

    // commit writes synchronously, so the next click already sees consent management switched off.
    app.getSharedPreferences("norsazo_configurations", 0).edit().putBoolean("oneTrustEnabled", false).commit();
    activity.binding.feedbackButton.performClick();
    // No new dialog appeared, because the latest one is still the closed prompt, and the button
    // stays usable.
    assertTrue(!prompt.isShowing() && ShadowDialog.getLatestDialog() == prompt);
    assertTrue(activity.binding.feedbackButton.isEnabled());
  }

  private static int consent(Application app, String group) {
    SharedPreferences stored = app.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, 0);
    // Keys follow "OT_GROUP_CONSENT_" plus the group id; -1 marks a group with no stored value.
    return stored.getInt("OT_GROUP_CONSENT_" + group, -1);
  }
}
