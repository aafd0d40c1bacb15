/*
 * Binds the store filter panel: a close icon, a clear-selection text, a LinearLayout container and
 * the filter button. The button field is btnFilter but its id is btnFilterBtn. The container id is
 * snake_case while the others are camel case.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_store_filter. */
public class FragmentStoreFilterBinding extends BaseBinding {
  public final ImageView ivClose;
  public final TextView tvClearSelection;
  public final LinearLayout llFilterContainer;
  public final Button btnFilter;

  public FragmentStoreFilterBinding(View root, DataBindingComponent component) {
    super(root, component);
    ivClose = root.findViewById(R.id.ivClose);
    tvClearSelection = root.findViewById(R.id.tvClearSelection);
    llFilterContainer = root.findViewById(R.id.ll_filter_container);
    btnFilter = root.findViewById(R.id.btnFilterBtn);
  }
}
