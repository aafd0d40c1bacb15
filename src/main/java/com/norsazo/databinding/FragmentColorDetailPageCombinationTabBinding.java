/*
 * Holds the two views of the colour combinations tab, each looked up once by id from the inflated
 * root after BaseBinding is set up.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_color_detail_page_combination_tab. */
public class FragmentColorDetailPageCombinationTabBinding extends BaseBinding {
  /**
   * Typed as LinearLayout, so callers can add child views to it directly without a cast.
   */
  public final LinearLayout combinationsContainer;
  public final TextView productFinderButton;

  public FragmentColorDetailPageCombinationTabBinding(View root, DataBindingComponent component) {
    super(root, component);
    combinationsContainer = root.findViewById(R.id.combinations_container);
    productFinderButton = root.findViewById(R.id.product_finder_button);
  }
}
