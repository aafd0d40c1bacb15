/*
 * Holds the search input, close icon, tab strip, pager and search container of the colour home
 * layout, each found by id on the root at construction.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.SimpleSearchEditText;

/** Binding of layout/layout_color_home. */
public class LayoutColorHomeBinding extends BaseBinding {
  /**
   * The search input has the project's SimpleSearchEditText type; the view at this id must be that
   * class, or the assignment throws ClassCastException.
   */
  public final SimpleSearchEditText searchInput;
  public final ImageView closeButton;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  public final FrameLayout searchContainer;

  public LayoutColorHomeBinding(View root, DataBindingComponent component) {
    super(root, component);
    searchInput = root.findViewById(R.id.search_input);
    closeButton = root.findViewById(R.id.close_button);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
    searchContainer = root.findViewById(R.id.search_container);
  }
}
