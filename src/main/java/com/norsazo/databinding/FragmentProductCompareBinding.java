package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_product_compare. */
public class FragmentProductCompareBinding extends BaseBinding {
  public final LinearLayout compareContainer;
  public final LinearLayout detailContainer;

  public FragmentProductCompareBinding(View root, DataBindingComponent component) {
    super(root, component);
    compareContainer = root.findViewById(R.id.compare_container);
    detailContainer = root.findViewById(R.id.detail_container);
  }
}
