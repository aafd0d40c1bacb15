/*
 * Looks up the paint calculator screen's views once, in the constructor, and keeps them as final
 * fields: a close control, a TabLayout, a ViewPager2 pager and a keypad container. A field is null
 * when no view with its id sits below root.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_paint_calculator. */
public class FragmentPaintCalculatorBinding extends BaseBinding {
  public final View closeButton;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final View keypadContainer;

  public FragmentPaintCalculatorBinding(View root, DataBindingComponent component) {
    super(root, component);
    closeButton = root.findViewById(R.id.close_button);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
    keypadContainer = root.findViewById(R.id.keypad_container);
  }
}
