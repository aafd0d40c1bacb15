/*
 * Binds the product list screen: a back button, a title, filter and compare TextViews, the product
 * RecyclerView, an empty-state text and a show-all button.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_product_list. */
public class FragmentProductListBinding extends BaseBinding {
  public final ImageView backButton;
  public final TextView titleText;
  public final TextView filterButton;
  public final TextView compareButton;
  public final RecyclerView productList;
  public final TextView emptyText;
  public final Button showAllButton;

  /**
   * Each lookup is independent; a missing id leaves only that field null and does not stop the
   * remaining lookups.
   */
  public FragmentProductListBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    filterButton = root.findViewById(R.id.filter_button);
    compareButton = root.findViewById(R.id.compare_button);
    productList = root.findViewById(R.id.product_list);
    emptyText = root.findViewById(R.id.empty_text);
    showAllButton = root.findViewById(R.id.show_all_button);
  }
}
