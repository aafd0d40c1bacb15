/*
 * Helpers for Robolectric UI tests that read the view tree by its visible text. Each wait
 * alternates 100 ms of main-looper time with 100 ms of real sleep, so background threads and the
 * local server move on while the UI advances, and 150 rounds give the ~15 s limit. Visibility is
 * checked at every level, so a view inside a hidden parent counts as absent.
 */
package com.norsazo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Reads the window as a person would: the visible texts, waiting up to ~15 s for one to show (slow machines). */
public final class Screen {
  private Screen() {
  }

  /**
   * Starts the server stand-in on the port the app's settings name, waiting while another run on
   * this machine holds it.
   */
  public static void startServer(com.norsazo.stubs.server.StandInServer server) throws Exception {
    // Up to 301 attempts one second apart, about five minutes, before the last BindException is
    // thrown; any other exception is thrown at once.
    for (int i = 0; ; i++) {
      try {
        server.start(com.norsazo.network.ApiServiceFactory.LOCAL_PORT);
        return;
      } catch (java.net.BindException busy) {
        if (i == 300) {
          throw busy;
        }
        Thread.sleep(1000);
      }
    }
  }

  /** Steps the main looper until a visible view under root shows text, or ~15 s have passed. */
  public static boolean waitForText(View root, String text) {
    for (int i = 0; i < 150; i++) {
      if (hasText(root, text)) {
        return true;
      }
      pause();
    }
    // One last check after the final pause, so text that appears during it still counts.
    return hasText(root, text);
  }

  /** The shown fragment of the type, waiting up to ~15 s for it; null if none shows. */
  public static <T extends androidx.fragment.app.Fragment> T waitForFragment(
      androidx.fragment.app.FragmentActivity activity, Class<T> type) {
    // Unlike waitForText, there is no check after the last round, so null means nothing was found
    // in 150 rounds.
    for (int i = 0; i < 150; i++) {
      T found = find(activity.getSupportFragmentManager(), type);
      if (found != null) {
        return found;
      }
      pause();
    }
    return null;
  }

  private static <T extends androidx.fragment.app.Fragment> T find(
      androidx.fragment.app.FragmentManager manager, Class<T> type) {
    for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
      // The class must match exactly, so a subclass is not returned for its parent's type, and
      // fragments that are not added are passed over.
      if (type == fragment.getClass() && fragment.isAdded()) {
        return type.cast(fragment);
      }
      // Child fragment managers are searched depth-first, so a nested fragment is found even when
      // its parent has another type.
      T child = find(fragment.getChildFragmentManager(), type);
      if (child != null) {
        return child;
      }
    }
    return null;
  }

  /** Steps the main looper until the condition holds, or ~15 s have passed. */
  public static boolean waitUntil(java.util.function.BooleanSupplier condition) {
    // The condition is checked before each pause and once more for the result.
    for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
      pause();
    }
    return condition.getAsBoolean();
  }

  /** 100 ms on the main looper, and as long in real time for the io threads and the stand-in. */
  private static void pause() {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    try {
      Thread.sleep(100);
    } catch (InterruptedException e) {
      // The interrupt flag is set again so callers can still see it.
      Thread.currentThread().interrupt();
    }
  }

  /** Steps the main looper for ~ms milliseconds, as time passing on screen. */
  public static void idle(int ms) {
    // Integer division drops the remainder: idle(250) runs 2 steps, 200 ms, and no real time
    // passes.
    for (int i = 0; i < ms / 100; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
  }

  /** The visible texts under view, for failure messages. */
  public static String texts(View view) {
    StringBuilder out = new StringBuilder();
    collect(view, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are left out, and each text is followed by " | ".
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(((TextView) view).getText()).append(" | ");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  public static boolean hasText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return false;
    }
    // Matches substrings: "Save" is found in a view showing "Save changes".
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (hasText(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
