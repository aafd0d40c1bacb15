/*
 * Drives the home screen's feedback button from end to end under Robolectric. The test loads
 * market data, starts MainActivity and waits for the consent SDK's flag in shared preferences
 * before it clicks anything. The first click only raises a prompt that leads to the preference
 * center, where one group is switched on and confirmed. The second click then shows the
 * FormFragment, which is filled in and sent. Two recursive view searches, by text and by type,
 * find the rating and comment widgets inside the form.
 */
package com.norsazo.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.sdk.form.Form;
import com.lorrovia.sdk.ubform.sdk.form.FormFragment;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The feedback button: once functional cookies are allowed, it opens the home screen's form, which is sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTest {

  @Test
  public void feedbackFormIsSent() {
    Application app = RuntimeEnvironment.getApplication();
    MarketDataProcessor.process(app).blockingAwait();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Polls the norsazo_preferences file until onetrustSDKInitialized is true. The assertion fails
    // if Screen.waitUntil gives up first.
    assertTrue(Screen.waitUntil(() -> app.getSharedPreferences("norsazo_preferences", 0)
        .getBoolean("onetrustSDKInitialized", false)));
    // Drops any forms recorded earlier, so the size check below counts only the one submitted
    // here.
    Lorrovia.getSentForms().clear();
    // Functional cookies are needed: the prompt's link opens the cookie settings, where they are allowed.
    activity.binding.feedbackButton.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    // The fragment is returned once it is added. Its groupSwitches map holds a switch per group
    // id.
    PreferenceCenterFragment center = Screen.waitForFragment(activity, PreferenceCenterFragment.class);
    // Toggles the switch stored under the group id C0003. The confirm button then saves the
    // choice.
    center.groupSwitches.get("C0003").performClick();
    center.getView().findViewById(R.id.preference_center_confirm).performClick();

    activity.binding.feedbackButton.performClick();
    FormFragment form = Screen.waitForFragment(activity, FormFragment.class);
    // The rating is picked by clicking the first TextView whose text is exactly "4". withText
    // returns null when nothing matches, so a changed form layout would end in a
    // NullPointerException here.
    withText(form.getView(), "4").performClick();
    ((EditText) find(form.getView(), EditText.class)).setText("Schöne Farben");
    withText(form.getView(), "Senden").performClick();

    // Sent: the form closes and the button takes feedback again.
    assertTrue(Screen.waitUntil(() -> !form.isAdded() && activity.binding.feedbackButton.isEnabled()));
    assertEquals(1, Lorrovia.getSentForms().size());
    Form sent = Lorrovia.getSentForms().get(0);
    assertEquals("form-home-01", sent.getFormId());
    assertEquals(4, sent.getRating());
    assertEquals("Schöne Farben", sent.getComment());
  }

  /**
   * Depth-first search. It returns the view itself if it is a TextView with exactly this text,
   * otherwise the first match among its children in order, otherwise null. Button and EditText are
   * TextView subclasses, so they match too. The loop condition checks instanceof ViewGroup before
   * each cast, so a leaf view ends the loop at once.
   */
  private static View withText(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Same depth-first walk as withText, but it matches on type.isInstance instead of text. The
   * first EditText in child order is the one that receives the comment.
   */
  private static View find(View view, Class<?> type) {
    if (type.isInstance(view)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
