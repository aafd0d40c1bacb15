package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Products job: the product page's paint calculator turns the area typed in into the product's litres. */
@RunWith(RobolectricTestRunner.class)
public class PaintCalculatorFromProductTest extends AppTest {

  @Test
  public void calculatorGivesLitresForTheProduct() {
    // Dulux Wandfarbe Matt: 10 m² per litre, 2 coats
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dulux://app/productdetail?pid=P-1001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    View root = activity.getWindow().getDecorView();
    assertTrue(Screen.texts(root), Screen.waitForText(root, "Paint calculator"));
    assertTrue(Taps.tap(root, "Paint calculator"));
    PaintCalculatorFragment calculator = Screen.waitForFragment(activity, PaintCalculatorFragment.class);
    assertTrue(Screen.texts(root), calculator != null);
    View keypad = calculator.binding.keypadContainer;
    assertTrue(Screen.texts(keypad), Screen.waitForText(keypad, "OK"));
    assertTrue(Taps.tap(keypad, "2"));
    assertTrue(Taps.tap(keypad, "0"));
    assertTrue(Taps.tap(keypad, "OK"));
    PaintEstimateFragment estimate = Screen.waitForFragment(activity, PaintEstimateFragment.class);
    assertTrue(Screen.texts(root), estimate != null);
    // 20 m² / 10 m² per litre * 2 coats
    assertTrue(Screen.texts(estimate.getView()), Screen.waitForText(estimate.getView(), "Dulux Wandfarbe Matt"));
    assertEquals(Screen.texts(estimate.getView()), "4", estimate.binding.litresAmountText.getText().toString());
  }
}
