/*
 * Covers the colour scanner reached from the Colours tab. The first test only checks that the
 * scanner page becomes resumed and visible. The second grants the camera permission, registers a
 * camera with Robolectric's camera shadow and processes the market data before the start. It then
 * taps Scan a colour and expects one matched colour with its overlay shown. Each step waits for a
 * known text with Screens.await before clicking, because Screens.click finds only views already
 * visible.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.ar.views.fragments.ColorPickerARFragment;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorPickerTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

/** Colour scanner: the Colours tab's "Colour scanner" page opens the scanner screen. */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobTest extends AppTest {

  @Test
  public void colourScannerPageOpens() {
    MainActivity activity = Screens.start(null);
    Screens.await(() -> Screens.shows(activity, "Farbe des Jahres 2025")); // home, with the market data loaded
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    Screens.await(() -> Screens.shows(activity, "Colour scanner"));
    assertTrue(Screens.click(activity, "Colour scanner"));
    boolean opened = Screens.await(() -> {
      ColorPickerTabFragment page = Screens.find(activity, ColorPickerTabFragment.class);
      // isShown also requires every ancestor to be visible, so a page that is added but hidden
      // does not pass.
      return page != null && page.isResumed() && page.getView() != null && page.getView().isShown();
    });
    assertTrue(opened);
  }

  /**
   * The scanner page's "Scan a colour" reads the colour in the middle of the camera picture (the
   * camera shadow gives no image, so the plain wall, #E8E4DC) and shows the nearest colour of the range.
   */
  @Test
  public void scannedColourShowsItsMatch() {
    Application app = RuntimeEnvironment.getApplication();
    // The permission and the camera entry are set before the activity starts, so they are in place
    // when the scanner screen opens.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    // blockingAwait runs the market data processing to completion on this thread, so the colour
    // range exists before the activity starts.
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Screens.start(null);
    Screens.await(() -> Screens.shows(activity, "Farbe des Jahres 2025")); // home, with the market data loaded
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    Screens.await(() -> Screens.shows(activity, "Colour scanner"));
    assertTrue(Screens.click(activity, "Colour scanner"));
    Screens.await(() -> Screens.shows(activity, "Scan a colour"));
    assertTrue(Screens.click(activity, "Scan a colour"));

    ColorPickerARFragment scanner = Screen.waitForFragment(activity, ColorPickerARFragment.class);
    assertNotNull(scanner);
    // Sanftes Elfenbein (#EDE3CC) is the range's colour nearest to #E8E4DC.
    assertTrue(Screen.texts(scanner.getView()), Screen.waitForText(scanner.getView(), "Sanftes Elfenbein"));
    // Exactly one colour is kept for the single point read from the picture.
    assertEquals(1, scanner.colours.size());
    // The overlay must be visible, not just given a colour.
    assertTrue(scanner.paintOverlay.isShown());
  }
}
