/*
 * Covers the visualizer reached through the visualizertool deep link. The first test only waits
 * for the visualizer fragment to be resumed and shown. The second grants the camera permission,
 * registers a back-facing camera and processes the market data. It then taps the third swatch on
 * the camera screen and checks the label shown, the overlay colour and the recent colours list.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.colors.Color;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

/** Visualizer: the link norsazo://app/visualizertool opens the visualizer screen. */
@RunWith(RobolectricTestRunner.class)
public class VisualizerJobTest extends AppTest {

  @Test
  public void visualizerLinkOpensVisualizer() {
    // Screens.start appends this path to the app's link prefix and sends it as an ACTION_VIEW
    // intent.
    MainActivity activity = Screens.start("visualizertool");
    boolean opened = Screens.await(() -> {
      VisualizerFragment visualizer = Screens.find(activity, VisualizerFragment.class);
      return visualizer != null && visualizer.isResumed() && visualizer.getView() != null
          && visualizer.getView().isShown();
    });
    assertTrue(opened);
    // Besides the fragment being shown, its title text must be visible in the window.
    assertTrue(Screens.shows(activity, "Visualizer"));
  }

  /** With the camera allowed, the wall is shown and a swatch tapped paints it in that colour. */
  @Test
  public void tappedSwatchPaintsTheWall() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Screens.start("visualizertool");
    CameraFragment camera = Screen.waitForFragment(activity, CameraFragment.class);
    assertNotNull(camera);
    // More than two items are required so that adapter position 2 exists before it is clicked. The
    // frame must also be set.
    assertTrue(Screen.waitUntil(() -> camera.frame != null && camera.adapter != null && camera.adapter.getItemCount() > 2));

    // findViewHolderForAdapterPosition returns null for a row that is not laid out, so position 2
    // must already be on screen.
    camera.colourList.findViewHolderForAdapterPosition(2).itemView.performClick();
    // The same index 2 reads the colour behind the clicked row from the fragment's colour list.
    Color picked = camera.colours.get(2);
    assertTrue(Screen.waitForText(camera.getView(), picked.getPrimaryLabel()));
    // colourValue gives the expected int colour. The overlay background is cast to ColorDrawable,
    // so a background of another drawable type fails the test with a ClassCastException.
    assertEquals(CameraFragment.colourValue(picked), ((ColorDrawable) camera.paintOverlay.getBackground()).getColor());
    assertTrue(camera.paintOverlay.isShown());
    // Kept first among the recent colours.
    assertEquals(picked.getUid(), CameraFragment.recentColourUids(app).get(0));
  }
}
