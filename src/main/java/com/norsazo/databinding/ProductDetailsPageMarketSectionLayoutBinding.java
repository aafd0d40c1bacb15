package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_details_page_market_section_layout. */
public class ProductDetailsPageMarketSectionLayoutBinding extends BaseBinding {
  public final LinearLayout buyOnlineContainer;
  public final Button buyOnlineButton;
  public final Button storeLocatorButton;

  public ProductDetailsPageMarketSectionLayoutBinding(View root, DataBindingComponent component) {
    super(root, component);
    buyOnlineContainer = root.findViewById(R.id.buy_online_container);
    buyOnlineButton = root.findViewById(R.id.buy_online_button);
    storeLocatorButton = root.findViewById(R.id.store_locator_button);
  }
}
