package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_products_main. */
public class FragmentProductsMainBinding extends BaseBinding {
  public final ViewPager2 viewPager;

  public FragmentProductsMainBinding(View root, DataBindingComponent component) {
    super(root, component);
    viewPager = root.findViewById(R.id.view_pager);
  }
}
