/*
 * Pairs a TabLayout with a ViewPager2 on the products main screen. Both views are only found here;
 * linking tabs to pages is not done in this class.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_products_main. */
public class FragmentProductsMainBinding extends BaseBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public FragmentProductsMainBinding(View root, DataBindingComponent component) {
    super(root, component);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }
}
