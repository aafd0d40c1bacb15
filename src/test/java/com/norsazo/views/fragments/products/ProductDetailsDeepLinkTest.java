package com.norsazo.views.fragments.products;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.AppTest;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Products job: the deep link productdetail?pid=... opens the product's details with its name. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsDeepLinkTest extends AppTest {

  private final StandInServer server = new StandInServer();

  @Before
  public void startServer() throws Exception {
    server.start(ApiServiceFactory.LOCAL_PORT);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void deepLinkOpensProductDetails() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dulux://app/productdetail?pid=P-1001"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    View root = activity.getWindow().getDecorView();
    for (int i = 0; i < 80 && !texts(root).contains("Dulux Wandfarbe Matt"); i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
    assertTrue(activity.getSupportFragmentManager().getFragments() + " " + texts(root), texts(root).contains("Dulux Wandfarbe Matt"));
  }

  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
