package com.norsazo.jobs;

import static org.junit.Assert.assertTrue;

import com.norsazo.AppTest;
import com.norsazo.de.dulux.R;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorPickerTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Colour scanner: the Colours tab's "Colour scanner" page opens the scanner screen. */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobTest extends AppTest {

  @Test
  public void colourScannerPageOpens() {
    MainActivity activity = Screens.start(null);
    Screens.await(() -> Screens.shows(activity, "Home"));
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    Screens.await(() -> Screens.shows(activity, "Colour scanner"));
    assertTrue(Screens.click(activity, "Colour scanner"));
    boolean opened = Screens.await(() -> {
      ColorPickerTabFragment page = Screens.find(activity, ColorPickerTabFragment.class);
      return page != null && page.isResumed() && page.getView() != null && page.getView().isShown();
    });
    assertTrue(opened);
  }
}
