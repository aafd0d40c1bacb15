package com.norsazo.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.LicenseDetailFragment;
import com.norsazo.views.fragments.LicenseListFragment;
import com.norsazo.views.fragments.helpcenter.HelpCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's About (with its licences) and Help center entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends AppTest {

  @Test
  public void aboutLicencesAndHelpCenterOpen() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View about = activity.binding.navigationView.findViewById(R.id.tv_about);
    assertTrue(Screen.waitUntil(about::hasOnClickListeners));

    about.performClick();
    LicenseListFragment licences = Screen.waitForFragment(activity, LicenseListFragment.class);
    assertTrue(Screen.waitForText(licences.getView(), "RxJava"));
    Screen.waitUntil(() -> licences.binding.libraryList.getChildCount() > 2);
    licences.binding.libraryList.getChildAt(2).performClick();
    LicenseDetailFragment licence = Screen.waitForFragment(activity, LicenseDetailFragment.class);
    assertNotNull(licence);
    assertTrue(Screen.waitForText(licence.getView(), "Apache License"));

    activity.onBackPressed();
    activity.onBackPressed();
    View helpCenter = activity.binding.navigationView.findViewById(R.id.navigation_item_video_guide);
    // The help center section shows when the market configuration enables it.
    assertTrue(activity.binding.navigationView.findViewById(R.id.layout_video_guide).getVisibility() == View.VISIBLE);
    helpCenter.performClick();
    HelpCenterFragment help = Screen.waitForFragment(activity, HelpCenterFragment.class);
    assertTrue(Screen.waitForText(help.getView(), "Eine Wand richtig streichen"));
  }
}
