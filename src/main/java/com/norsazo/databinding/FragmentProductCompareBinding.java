/*
 * Binds the product compare screen: a back button, a title, two containers, three included compare
 * cards, a RecyclerView list, a detail title and a button to view a product. Each card is the same
 * ProductCompareCardBinding type, bound from its own include id. One card can therefore be filled
 * in the same way as another.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_product_compare. */
public class FragmentProductCompareBinding extends BaseBinding {
  public final ImageView backButton;
  public final TextView titleText;
  public final LinearLayout compareContainer;
  public final LinearLayout detailContainer;
  public final ProductCompareCardBinding firstProductBinding;
  public final ProductCompareCardBinding secondProductBinding;
  public final ProductCompareCardBinding thirdProductBinding;
  public final RecyclerView compareList;
  public final TextView detailTitle;
  public final Button viewProductButton;

  public FragmentProductCompareBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    compareContainer = root.findViewById(R.id.compare_container);
    detailContainer = root.findViewById(R.id.detail_container);
    // The three cards are bound in order (first, second, third), and each bind call gets the same
    // component, so all cards share this screen's binding adapters.
    firstProductBinding = DataBindingUtil.bind(root.findViewById(R.id.first_product_binding), component);
    secondProductBinding = DataBindingUtil.bind(root.findViewById(R.id.second_product_binding), component);
    thirdProductBinding = DataBindingUtil.bind(root.findViewById(R.id.third_product_binding), component);
    compareList = root.findViewById(R.id.compare_list);
    detailTitle = root.findViewById(R.id.detail_title);
    viewProductButton = root.findViewById(R.id.view_product_button);
  }
}
