package com.norsazo.views.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deep links "inspiration" and "videos" open the lists of the market's ideas and videos. */
@RunWith(RobolectricTestRunner.class)
public class IdeasLinksTest extends AppTest {

  @Before
  public void loadMarketData() {
    MarketDataProcessor.process(RuntimeEnvironment.getApplication()).blockingAwait();
  }

  @Test
  public void inspirationLinkListsTheTrends() {
    Fragment list = open("inspiration", InspirationFragment.class);
    // Screen.texts of the view serves as the assertion message, so a failure lists the texts that
    // were on screen instead of just failing.
    assertTrue(Screen.texts(list.getView()), Screen.waitForText(list.getView(), "Zurück zur Natur"));
  }

  @Test
  public void videosLinkListsTheVideos() {
    Fragment list = open("videos", VideoListFragment.class);
    assertTrue(Screen.texts(list.getView()), Screen.waitForText(list.getView(), "Sauber abkleben und vorbereiten"));
  }

  private Fragment open(String path, Class<? extends Fragment> screen) {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/" + path));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    Fragment shown = Screen.waitForFragment(activity, screen);
    assertNotNull(shown);
    return shown;
  }
}
