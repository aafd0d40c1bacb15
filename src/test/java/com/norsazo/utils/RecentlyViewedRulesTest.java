/*
 * Saves colour views through RecentlyViewedUtils and reads the stored uids back in order. view
 * builds an item from a uid with a derived name and marks whether the view came from the strip.
 * uids maps the stored items to their colour uids, so each assertion compares plain order.
 */
package com.norsazo.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norsazo.AppTest;
import com.norsazo.model.RecentlyViewedItemColor;
import com.norsazo.model.RecentlyViewedItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The recently viewed list: newest last, one entry per colour, at most 12, unchanged by a reopen from the strip. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedRulesTest extends AppTest {

  private final Context context = RuntimeEnvironment.getApplication();

  private void view(String uid, boolean fromStrip) {
    RecentlyViewedUtils.saveRecentlyViewedItem(context, fromStrip,
        new RecentlyViewedItemModel(0, new RecentlyViewedItemColor(uid, "Colour " + uid, "", "FFFFFF")));
  }

  private List<String> uids() {
    List<String> uids = new ArrayList<>();
    for (RecentlyViewedItemModel item : RecentlyViewedUtils.getItems(context)) {
      uids.add(item.getColor().getUid());
    }
    return uids;
  }

  @Test
  public void listKeepsNewestOncePerColourUpToTwelve() {
    view("1", false);
    view("2", false);
    view("1", false);
    // Viewing 1 again moves it after 2 instead of adding a second entry.
    assertEquals(List.of("2", "1"), uids());

    // Opened again from the strip itself: the order stays.
    view("2", true);
    // From the strip, an already listed colour keeps its place.
    assertEquals(List.of("2", "1"), uids());
    // From the strip but not listed (e.g. dropped meanwhile): added.
    view("3", true);
    assertEquals(List.of("2", "1", "3"), uids());

    // Eleven more views bring the total to fourteen uids, so the two oldest, 2 and 1, are dropped
    // and 3 becomes first.
    for (int i = 4; i <= 14; i++) {
      view(String.valueOf(i), false);
    }
    List<String> kept = uids();
    assertEquals(RecentlyViewedUtils.MAX_ITEMS, kept.size());
    assertEquals("3", kept.get(0));
    // Index 11 is the last entry only when twelve are kept.
    assertEquals("14", kept.get(11));
  }
}
