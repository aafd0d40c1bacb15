/*
 * Holds the my-products screen: back, title and filter controls, a NestedScrollView, a results
 * layout, the product list, and an included compare section. The compare section is bound through
 * DataBindingUtil with the same component.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_my_product. */
public class FragmentMyProductBinding extends BaseBinding {
  public final ImageView backButton;
  public final TextView titleText;
  public final TextView filterButton;
  /**
   * A NestedScrollView from androidx.core, so scrolling code must use its API rather than
   * ScrollView's.
   */
  public final NestedScrollView scrollView;
  public final LinearLayout resultsLayout;
  /**
   * This binding only finds the list; the adapter and layout manager are left to the caller.
   */
  public final RecyclerView productList;
  public final ProductCompareButtonBinding compareSection;

  public FragmentMyProductBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    filterButton = root.findViewById(R.id.filter_button);
    scrollView = root.findViewById(R.id.scroll_view);
    resultsLayout = root.findViewById(R.id.results_layout);
    productList = root.findViewById(R.id.product_list);
    // A nested ProductCompareButtonBinding, so the compare section's views are reached through it.
    compareSection = DataBindingUtil.bind(root.findViewById(R.id.compare_section), component);
  }
}
