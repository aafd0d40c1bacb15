package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_shopping_cart. */
public class FragmentShoppingCartBinding extends BaseBinding {
  public final FullScreenProgressBarBinding progressLayout;

  public FragmentShoppingCartBinding(View root, DataBindingComponent component) {
    super(root, component);
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
  }
}
