/*
 * Test helpers that start MainActivity with Robolectric, poll the main looper until a condition
 * holds, and read or click the window's visible text. The view walks and the fragment search are
 * depth first and return the first match in tree order. Only await advances time. find, shows and
 * click inspect the tree as it is at the call, so tests call await before them.
 */
package com.norsazo.jobs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.views.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the app (optionally through a deep link) and waits for what a screen shows. */
final class Screens {

  private Screens() {
  }

  /** MainActivity, started by a deep link norsazo://app/<path> when path is not null. */
  static MainActivity start(String path) {
    // A null path gives a plain launcher intent. Otherwise the path is appended to the link
    // prefix, so a path of visualizertool gives ACTION_VIEW with that link as data.
    Intent intent = path == null ? new Intent(Intent.ACTION_MAIN)
        : new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/" + path));
    // setup takes the activity through create, start and resume and makes it visible before
    // returning.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /** Steps the main looper until the condition holds, for at most about 15 s (io work runs meanwhile). */
  static boolean await(BooleanSupplier condition) {
    // Up to 150 rounds, each of 100 ms of looper time plus 100 ms of real sleep. The sleep lets
    // background thread work progress between looper steps, so the worst case is about 15 s of
    // looper time.
    for (int i = 0; i < 150; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and keeps polling instead of ending the wait.
        Thread.currentThread().interrupt();
      }
      // Checked only after a step, never before the first one, so even a condition that already
      // holds costs one round.
      if (condition.getAsBoolean()) {
        return true;
      }
    }
    return false;
  }

  /** The visible texts of the activity's window. */
  static List<String> texts(MainActivity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  static boolean shows(MainActivity activity, String text) {
    return texts(activity).contains(text);
  }

  /** Clicks the visible text's view, or its nearest clickable parent, as a tap would. */
  static boolean click(MainActivity activity, String text) {
    View view = findText(activity.getWindow().getDecorView(), text);
    // Climbs to the nearest clickable ancestor and stops at the root, whose parent is not a View.
    // If nothing on the way is clickable, the root is clicked and performClick decides the result.
    while (view != null && !view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    return view != null && view.performClick();
  }

  private static View findText(View view, String text) {
    // A view that is not visible hides its whole subtree, so neither it nor its children are
    // searched.
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    // contentEquals compares the whole text with any CharSequence, styled text included, so only
    // an exact full match counts.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are skipped, so the list holds only readable strings.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** The first added fragment of the type, searched through all child fragment managers. */
  static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
    return find(activity.getSupportFragmentManager(), type);
  }

  private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
    for (Fragment fragment : manager.getFragments()) {
      // A fragment of the type that is not added is passed over, but its child fragments are still
      // searched.
      if (type.isInstance(fragment) && fragment.isAdded()) {
        return type.cast(fragment);
      }
      T child = find(fragment.getChildFragmentManager(), type);
      if (child != null) {
        return child;
      }
    }
    return null;
  }
}
