package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/** Binding of layout/product_details_page_product_info_section. */
public class ProductDetailsPageProductInfoSectionBinding extends BaseBinding {
  public final RecyclerView descriptionList;
  public final SimpleTextView showMoreButton;
  public final LinearLayout sectionContainer;
  public final View loadingView;

  public ProductDetailsPageProductInfoSectionBinding(View root, DataBindingComponent component) {
    super(root, component);
    descriptionList = root.findViewById(R.id.description_list);
    showMoreButton = root.findViewById(R.id.show_more_button);
    sectionContainer = root.findViewById(R.id.section_container);
    loadingView = root.findViewById(R.id.progress_view);
  }
}
