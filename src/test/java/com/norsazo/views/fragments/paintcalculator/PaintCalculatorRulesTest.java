/*
 * Unit-level checks of the paint calculator's rules, run on Robolectric. They cover the
 * area-to-litres formula, including text with spaces, a comma decimal and non-numeric text, and
 * how PaintEstimateConsumer.packsFor splits litres into pack sizes. They also check that
 * PaintEstimateFragment.buildPriceMap picks a pack's price and that the keypad backspace trims a
 * TextView. The articles list holds 10, 5 and 2.5 litre packs, and the 2.5 litre pack has an empty
 * price.
 */
package com.norsazo.views.fragments.paintcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.norsazo.AppTest;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.sku.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The paint calculator's rules: area to litres, litres to packs, the price of a pack size, the keypad's backspace. */
@RunWith(RobolectricTestRunner.class)
public class PaintCalculatorRulesTest extends AppTest {

  /**
   * Builds an Article that has only a number, a pack size and a price. friendlyPrice is the price
   * with " EUR" appended, or stays empty when the price is empty, so the 2.5 litre article has
   * neither.
   */
  private static Article article(String number, double litres, String price) {
    Article article = new Article();
    article.articleNumber = number;
    article.packSizeInLitres = litres;
    article.price = price;
    article.friendlyPrice = price.isEmpty() ? "" : price + " EUR";
    return article;
  }

  private final List<Article> articles = Arrays.asList(
      article("A-10", 10, "89.90"), article("A-5", 5, "49.90"), article("A-2.5", 2.5, ""));

  @Test
  public void litresAreAreaOverSpreadingRateTimesCoats() {
    Products product = new Products();
    product.spreadingRate = 10f;
    product.numberOfCoats = 2;
    PaintEstimateFragment fragment = new PaintEstimateFragment();
    // Surrounding spaces are ignored: 20 / 10 m² per litre × 2 coats = 4.0.
    assertEquals(4.0, fragment.calculateLitresNeeded(" 20 ", product), 1e-9);
    // A decimal comma counts as the separator; text that is no number is no area.
    assertEquals(2.5, fragment.calculateLitresNeeded("12,5", product), 1e-9);
    assertEquals(0.0, fragment.calculateLitresNeeded("abc", product), 1e-9);
  }

  @Test
  public void packsHoldTheLitresWithLeastLeftOver() {
    // For 7.3 litres the result is keyed by pack size and holds one 5 litre and one 2.5 litre pack
    // (7.5 litres). Each value pairs an article number with a count.
    HashMap<Double, Pair<String, Integer>> packs = PaintEstimateConsumer.packsFor(7.3, articles);
    assertEquals(2, packs.size());
    assertEquals("A-5", packs.get(5.0).first);
    assertEquals(1, (int) packs.get(5.0).second);
    assertEquals(1, (int) packs.get(2.5).second);
    // 7.5 litres: one 5 and one 2.5, nothing left over.
    assertEquals(2, PaintEstimateConsumer.packsFor(7.5, articles).size());
    // 20 litres fit exactly in two 10 litre packs.
    assertEquals(2, (int) PaintEstimateConsumer.packsFor(20, articles).get(10.0).second);
    // Zero litres need no packs, so the map is empty and not null.
    assertTrue(PaintEstimateConsumer.packsFor(0, articles).isEmpty());
  }

  @Test
  public void priceMapTakesOnlyTheFirstMatchingPackWithBothPrices() {
    // The map's key is the raw price and its value is the friendly price, so the 5 litre pack
    // gives "49.90" mapped to "49.90 EUR".
    assertEquals("49.90 EUR", PaintEstimateFragment.buildPriceMap(5.0, articles).get("49.90"));
    // The 2.5 litre pack has no price: nothing, and no other size is tried.
    assertTrue(PaintEstimateFragment.buildPriceMap(2.5, articles).isEmpty());
    // No article holds 1 litre, so there is nothing to price.
    assertTrue(PaintEstimateFragment.buildPriceMap(1.0, articles).isEmpty());
  }

  @Test
  public void backspaceDropsTheLastCharacter() {
    TextView view = new TextView(RuntimeEnvironment.getApplication());
    view.setText("12.5");
    // "12.5" loses only its final character and becomes "12.".
    HeightWidthViewHolder.removeLastCharacter(view);
    assertEquals("12.", view.getText().toString());
    view.setText(" ");
    // A single-character text becomes empty; the assertion expects the text to stay empty and not
    // become null.
    HeightWidthViewHolder.removeLastCharacter(view);
    assertEquals("", view.getText().toString());
  }
}
