/*
 * Follows the opening animation from start to finish. It builds MainActivity directly rather than
 * through Screens.start. It checks that the splash fragment's view is shown, waits until the hand
 * image is gone, and then waits until the fragment is removed and its view detached. Finally the
 * home fragment must be visible.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.HomeFragment;
import com.norsazo.views.fragments.OpeningAnimationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start: the opening animation covers the window, runs its chain to the end, then the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest extends AppTest {

  @Test
  public void splashShowsThenHome() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    OpeningAnimationFragment splash = Screen.waitForFragment(activity, OpeningAnimationFragment.class);
    assertNotNull(splash);
    // The view is kept in a local so its detachment can still be checked after the fragment is
    // removed.
    View cover = splash.getView();
    assertTrue(cover.isShown());
    assertTrue(Screen.waitUntil(() -> splash.handImageView.getVisibility() == View.GONE));
    // The chain's last fade takes the splash away, uncovering the home screen.
    assertTrue(Screen.waitUntil(() -> !splash.isAdded() && !cover.isAttachedToWindow()));
    HomeFragment home = Screen.waitForFragment(activity, HomeFragment.class);
    // The null check comes first in the expression, so getView is called only on a found fragment.
    assertTrue(home != null && home.getView().isShown());
  }
}
