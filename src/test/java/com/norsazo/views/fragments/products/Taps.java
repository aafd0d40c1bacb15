/*
 * Finds a visible view by its exact text and clicks it, or its nearest clickable ancestor, for the
 * products tests. find searches the view tree depth first, and tap climbs from the match through
 * its parents until one is clickable.
 */
package com.norsazo.views.fragments.products;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Taps on the visible view showing a text, as a person would. */
final class Taps {
  private Taps() {
  }

  /** Clicks the visible view showing exactly the text, or its nearest clickable parent. */
  static boolean tap(View root, String text) {
    View view = find(root, text);
    while (view != null && !view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view != null && view.performClick();
  }

  /**
   * Depth first in child order; a view that is not VISIBLE hides its whole subtree. Any TextView
   * counts (Buttons too, since they extend TextView), and the text must match exactly.
   */
  static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
