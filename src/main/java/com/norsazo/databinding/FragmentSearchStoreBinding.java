package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_search_store. */
public class FragmentSearchStoreBinding extends BaseBinding {
  public final Button searchThisArea;

  public FragmentSearchStoreBinding(View root, DataBindingComponent component) {
    super(root, component);
    searchThisArea = root.findViewById(R.id.search_this_area);
  }
}
