package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/product_hazard_details_product_details_page_section. */
public class ProductHazardDetailsProductDetailsPageSectionBinding extends BaseBinding {
  public final TextView hazardIconsHeading;
  public final RecyclerView hazardIconsRecyclerView;

  public ProductHazardDetailsProductDetailsPageSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
    hazardIconsHeading = root.findViewById(R.id.hazard_icons_heading);
    hazardIconsRecyclerView = root.findViewById(R.id.hazard_icons_recycler_view);
  }
}
