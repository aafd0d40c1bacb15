/*
 * Checks ColorPickerARFragment.nearest against a few Color entries that carry only a uid and an
 * rgb string. The cases cover the three rgb notations, an unreadable entry and an empty list.
 */
package com.norsazo.ar.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norsazo.entity.colors.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The colour scanner's match: the range colour nearest to the scanned pixel in RGB. */
@RunWith(RobolectricTestRunner.class)
public class ColourMatchRulesTest {

  private static Color colour(String uid, String rgb) {
    Color color = new Color();
    color.uid = uid;
    color.rgb = rgb;
    return color;
  }

  @Test
  public void nearestColourOfTheRange() {
    Color white = colour("white", "F4F4F1");
    Color ivory = colour("ivory", "#EDE3CC");
    Color navy = colour("navy", "43,74,107");
    Color broken = colour("broken", "not a colour");
    // Nearest by squared RGB distance; hex with or without '#', and "r,g,b", all read.
    assertEquals(ivory, ColorPickerARFragment.nearest(Arrays.asList(white, ivory, navy), 0xFFE8E4DC));
    assertEquals(navy, ColorPickerARFragment.nearest(Arrays.asList(white, ivory, navy), 0xFF2B4A6C));
    // E.g. for the scanned 0xFFFFFFFF, white at (244, 244, 241) is 11² + 11² + 14² = 438 away, far
    // closer than navy at (43, 74, 107).
    assertEquals(white, ColorPickerARFragment.nearest(Arrays.asList(navy, white), 0xFFFFFFFF));
    // A colour that can't be read is passed over; nothing to match gives no colour.
    assertEquals(navy, ColorPickerARFragment.nearest(Arrays.asList(broken, navy), 0xFFFFFFFF));
    assertNull(ColorPickerARFragment.nearest(Arrays.asList(broken), 0xFFFFFFFF));
    assertNull(ColorPickerARFragment.nearest(new ArrayList<>(), 0xFFFFFFFF));
  }
}
