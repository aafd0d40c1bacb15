/*
 * Checks the navigation drawer's entries after the market data is processed. The first test opens
 * About, then the third licence row and its detail, backs out twice and opens the help center. The
 * second test first allows every cookie group and destroys that activity, so a second activity
 * builds its drawer with consent stored. It then clicks each link entry and checks the intent
 * Robolectric recorded, and finally opens Feedback and checks the form id.
 */
package com.norsazo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrovia.sdk.ubform.sdk.form.FormFragment;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.LicenseDetailFragment;
import com.norsazo.views.fragments.LicenseListFragment;
import com.norsazo.views.fragments.helpcenter.HelpCenterFragment;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The drawer's About (with its licences) and Help center entries open their screens; its links,
 * mail icon and Feedback open what the market configuration names.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends AppTest {

  @Test
  public void aboutLicencesAndHelpCenterOpen() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View about = activity.binding.navigationView.findViewById(R.id.tv_about);
    // A click listener on the entry shows the drawer has been built. Clicking earlier could do
    // nothing.
    assertTrue(Screen.waitUntil(about::hasOnClickListeners));

    about.performClick();
    LicenseListFragment licences = Screen.waitForFragment(activity, LicenseListFragment.class);
    // The wait for a known library name also confirms the licence list has been filled.
    assertTrue(Screen.waitForText(licences.getView(), "RxJava"));
    // Waits for at least three rows, so getChildAt(2) has a row to click.
    Screen.waitUntil(() -> licences.binding.libraryList.getChildCount() > 2);
    licences.binding.libraryList.getChildAt(2).performClick();
    LicenseDetailFragment licence = Screen.waitForFragment(activity, LicenseDetailFragment.class);
    assertNotNull(licence);
    assertTrue(Screen.waitForText(licence.getView(), "Apache License"));

    // The two back presses leave the licence detail and then the licence list.
    activity.onBackPressed();
    activity.onBackPressed();
    View helpCenter = activity.binding.navigationView.findViewById(R.id.navigation_item_video_guide);
    // The help center section shows when the market configuration enables it.
    assertTrue(activity.binding.navigationView.findViewById(R.id.layout_video_guide).getVisibility() == View.VISIBLE);
    // The entry is clicked with the drawer closed. performClick runs its listener regardless.
    helpCenter.performClick();
    HelpCenterFragment help = Screen.waitForFragment(activity, HelpCenterFragment.class);
    assertTrue(Screen.waitForText(help.getView(), "Eine Wand richtig streichen"));
  }

  @Test
  public void linksMailAndFeedbackOpen() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    // The user allows all cookie groups in the cookie settings, then opens the app again: the
    // drawer is built once a start, with the consent it finds (Feedback shows only with consent).
    first.get().showConsentDialog();
    // Allow all in the preference center stores consent for every group. The short idle lets that
    // settle before the first activity is torn down.
    Screen.waitForFragment(first.get(), PreferenceCenterFragment.class).getView()
        .findViewById(R.id.preference_center_allow_all).performClick();
    Screen.idle(300);
    // The first activity is destroyed before the second is built, so the drawer is built again on
    // start and reads the stored consent.
    first.pause().stop().destroy();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View feedback = activity.binding.navigationView.findViewById(R.id.tv_survey);
    assertTrue(Screen.waitUntil(feedback::hasOnClickListeners));
    // The drawer is opened before the link entries are clicked, as a user would open it.
    activity.binding.drawerLayout.openDrawer(GravityCompat.START);

    // Each row holds a drawer item id, the expected intent action and the expected data string
    // that the market configuration names.
    Object[][] entries = {
        {R.id.navigation_item_policy, Intent.ACTION_VIEW, "http://127.0.0.1:18089/web/datenschutz"},
        {R.id.nav_mail, Intent.ACTION_SENDTO, "mailto:service@example.de"},
        {R.id.navigation_item_buy_now, Intent.ACTION_VIEW, "http://127.0.0.1:18089/web/farbe-kaufen"},
        {R.id.navigation_item_find_painter, Intent.ACTION_VIEW, "http://127.0.0.1:18089/web/maler-finden"}};
    for (Object[] entry : entries) {
      View item = activity.binding.navigationView.findViewById((Integer) entry[0]);
      assertEquals(View.VISIBLE, item.getVisibility());
      item.performClick();
      // getNextStartedActivity consumes the recorded intent, so each click is compared with its
      // own intent. It returns null if the click started nothing.
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(entry[1], started.getAction());
      assertEquals(entry[2], started.getDataString());
    }

    assertEquals(View.VISIBLE, feedback.getVisibility());
    feedback.performClick();
    FormFragment form = Screen.waitForFragment(activity, FormFragment.class);
    // The opened form must be the one whose id is configured for the menu.
    assertEquals("form-menu-01", form.getForm().getFormId());
  }
}
