package com.norsazo.jobs;

import static org.junit.Assert.assertTrue;

import com.norsazo.AppTest;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.VisualizerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Visualizer: the link dulux://app/visualizertool opens the visualizer screen. */
@RunWith(RobolectricTestRunner.class)
public class VisualizerJobTest extends AppTest {

  @Test
  public void visualizerLinkOpensVisualizer() {
    MainActivity activity = Screens.start("visualizertool");
    boolean opened = Screens.await(() -> {
      VisualizerFragment visualizer = Screens.find(activity, VisualizerFragment.class);
      return visualizer != null && visualizer.isResumed() && visualizer.getView() != null
          && visualizer.getView().isShown();
    });
    assertTrue(opened);
    assertTrue(Screens.shows(activity, "Visualizer"));
  }
}
