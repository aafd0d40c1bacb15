/*
 * Drives the paint calculator end to end in a Robolectric MainActivity opened by a productdetail
 * deep link, with a local server running for the test. It waits for the product page, opens the
 * calculator, types 20 on the keypad and checks that the estimate shows 4 litres (20 / 10 m² per
 * litre × 2 coats). It then picks the first colour in the palette and waits for the estimate's
 * pack lines. The click and find helpers find visible Buttons by their exact text.
 */
package com.norsazo.views.fragments.paintcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.fragments.colours.ColourPaletteFragment;
import com.norsazo.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paint calculator: from a product's page, 20 m² typed on the keypad give the estimate for
 * "Wandfarbe Matt" (10 m² per litre, 2 coats): 4 litres, and with a colour chosen, the packs.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintCalculatorJobTest extends AppTest {
  /**
   * JUnit 4 makes a new test instance for each test method, so each test starts and stops its own
   * server object.
   */
  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    Screen.startServer(server);
  }

  @After
  public void stopServer() {
    // @After runs even when the test fails, so a failed assertion does not leave the server
    // running for the next test.
    server.stop();
  }

  @Test
  public void areaOnKeypadGivesLitres() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/productdetail?pid=P-1001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    View window = activity.getWindow().getDecorView();
    // The first start loads the market data before the page shows (up to about 15 s).
    boolean pageShown = false;
    // At most three waits; the loop ends as soon as one of them finds the text.
    for (int i = 0; i < 3 && !pageShown; i++) {
      pageShown = Screen.waitForText(window, "Paint calculator");
    }
    // Screen.texts is the failure message, so a failure prints what the window did show.
    assertTrue(Screen.texts(window), pageShown);
    click(window, "Paint calculator");

    PaintCalculatorFragment calculator = Screen.waitForFragment(activity, PaintCalculatorFragment.class);
    assertNotNull(calculator);
    ViewGroup keypad = (ViewGroup) calculator.binding.keypadContainer;
    // The first child of the keypad container is cast to GridView, so the wait throws rather than
    // times out if that child is some other view; the key clicks only start once 12 keys are laid
    // out.
    assertTrue(Screen.waitUntil(() -> keypad.getChildCount() > 0
        && ((GridView) keypad.getChildAt(0)).getChildCount() == 12));
    // Two key clicks build the area text "20", and OK sends it to the estimate.
    click(keypad, "2");
    click(keypad, "0");
    click(keypad, "OK");

    PaintEstimateFragment estimate = Screen.waitForFragment(activity, PaintEstimateFragment.class);
    assertNotNull(estimate);
    assertTrue(Screen.texts(estimate.getView()), Screen.waitForText(estimate.getView(), "Wandfarbe Matt"));
    // 20 m² at 10 m² per litre with 2 coats gives 4 litres, shown without decimals.
    assertEquals(Screen.texts(estimate.getView()), "4", estimate.binding.litresAmountText.getText().toString());

    // A colour chosen for the estimate gives the packs of that colour that hold the 4 litres.
    estimate.binding.chooseColorView.performClick();
    ColourPaletteFragment palette = Screen.waitForFragment(activity, ColourPaletteFragment.class);
    assertNotNull(palette);
    assertTrue(Screen.waitUntil(() -> palette.binding.colourGrid.findViewHolderForAdapterPosition(0) != null));
    // Index 0 is the first laid-out colour; the wait above makes sure its holder exists before the
    // click.
    palette.binding.colourGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
    // The estimate's own view is checked after the pick, so the pack lines are expected back on
    // the estimate and not on the palette.
    View shown = estimate.getView();
    // The chosen colour's packs load in the background (slow machines get a second wait).
    assertTrue(Screen.texts(shown), Screen.waitForText(shown, "1 x 2.5 L") || Screen.waitForText(shown, "1 x 2.5 L"));
    // The two lines asserted here are one 2.5 L pack and two 1 L packs, 4.5 L in all for the 4
    // litres needed.
    assertTrue(Screen.texts(shown), Screen.hasText(shown, "2 x 1 L"));
  }

  /**
   * A missing button fails with the text it looked for and the texts under root, and the click is
   * never skipped quietly.
   */
  private static void click(View root, String text) {
    View found = find(root, text);
    assertNotNull(text + " in " + Screen.texts(root), found);
    found.performClick();
    // Screen.idle runs after each click, so the next key is looked up only once the last click has
    // been handled.
    Screen.idle(200);
  }

  /**
   * Searches depth first, in child order, and returns the first visible Button whose text equals
   * the given text exactly. A view that is not VISIBLE hides its whole subtree. Plain TextViews
   * never match, unlike Taps.find.
   */
  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
