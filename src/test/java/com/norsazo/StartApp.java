/*
 * Runs the app once under Robolectric to look at it, not to check it. start launches StandInServer
 * and always stops it. run builds the launch intent from the "link" system property, grants
 * location and sets a GPS position, then starts MainActivity and lets five seconds pass. It then
 * draws the decor view into a PNG at the "out" path and prints every visible text.
 */
package com.norsazo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as a person would (README): the server stand-in on 127.0.0.1, then MainActivity,
 * optionally through a deep link (-Dlink=stores), saves a PNG of the window (-Dout=...) and prints the texts on screen.
 * Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    // The app's servers: the stand-in on this machine, where the app's settings point.
    StandInServer server = new StandInServer();
    Screen.startServer(server);
    // finally stops the server even when run throws, so the port is free for the next run.
    try {
      run();
    } finally {
      server.stop();
    }
  }

  private void run() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    // Empty by default, giving a plain launch; -Dlink=stores instead opens the deep link with
    // "stores" as its path.
    String link = System.getProperty("link", "");
    if (!link.isEmpty()) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/" + link));
    }
    // The device allows location and stands in Cologne with GPS on, so the store finder lists the stores near it.
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    // Granted before the activity is built, so permission checks made while it is created already
    // pass.
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION);
    android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
    org.robolectric.Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    android.location.Location cologne = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    cologne.setLatitude(50.94);
    cologne.setLongitude(6.96);
    // Stamped with the current time rather than left at zero.
    cologne.setTime(System.currentTimeMillis());
    org.robolectric.Shadows.shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, cologne);
    // setup() takes the activity through create, start, resume and visible.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    // 5 s on screen (the opening animation runs its course), in real time for the data load and the stand-in.
    for (int i = 0; i < 50; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(100);
    }
    View root = controller.get().getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size; the configured 360dp by 640dp at xhdpi (2
    // px per dp) gives 720 by 1280 pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String out = System.getProperty("out", "target/screen.png");
    try (FileOutputStream stream = new FileOutputStream(out)) {
      // PNG is lossless, so the quality argument 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("Saved " + out);
    printTexts(root);
  }

  private static void printTexts(View view) {
    // Same walk as Screen.texts: a hidden view and its subtree are skipped, and empty texts are
    // not printed.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
