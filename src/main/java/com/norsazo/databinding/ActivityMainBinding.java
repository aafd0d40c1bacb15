/*
 * Holds the main activity layout's views, each looked up once when the binding is built, so screen
 * code reads fields instead of searching the view tree. The drawer, toolbar, content and fragment
 * containers, footer, bottom navigation and side navigation all sit under the one root passed in.
 * Nothing is bound to data; BaseBinding supplies the rest.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.norsazo.de.dulux.R;

/** Binding of layout/activity_main. */
public class ActivityMainBinding extends BaseBinding {
  public final DrawerLayout drawerLayout;
  public final View toolbarContainer;
  public final Toolbar toolbar;
  public final View navBarContainer;
  public final View contentContainer;
  public final View fragmentContainer;
  public final View feedbackButton;
  public final View footer;
  public final View bottomContainer;
  public final BottomNavigationView bottomNavigationView;
  public final View floatingView;
  public final NavigationView navigationView;

  /**
   * Each findViewById searches the whole tree below root, nested containers included; an id
   * missing from the inflated layout leaves its field null.
   */
  public ActivityMainBinding(View root, DataBindingComponent component) {
    super(root, component);
    drawerLayout = root.findViewById(R.id.drawer_layout);
    toolbarContainer = root.findViewById(R.id.toolbar_container);
    toolbar = root.findViewById(R.id.toolbar);
    navBarContainer = root.findViewById(R.id.nav_bar_container);
    contentContainer = root.findViewById(R.id.content_container);
    fragmentContainer = root.findViewById(R.id.fragment_container);
    feedbackButton = root.findViewById(R.id.feedback_button);
    footer = root.findViewById(R.id.footer);
    bottomContainer = root.findViewById(R.id.bottom_container);
    bottomNavigationView = root.findViewById(R.id.bottom_navigation_view);
    floatingView = root.findViewById(R.id.floating_view);
    navigationView = root.findViewById(R.id.navigation_view);
  }
}
