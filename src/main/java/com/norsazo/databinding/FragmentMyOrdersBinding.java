package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_my_orders. */
public class FragmentMyOrdersBinding extends BaseBinding {
  public final TextView myOrdersTitleText;
  public final RecyclerView myOrdersRecyclerview;
  public final View emptyScreenLayout;
  public final ProgressBar progressBar;

  public FragmentMyOrdersBinding(View root, DataBindingComponent component) {
    super(root, component);
    myOrdersTitleText = root.findViewById(R.id.my_orders_title_text);
    myOrdersRecyclerview = root.findViewById(R.id.my_orders_recyclerview);
    emptyScreenLayout = root.findViewById(R.id.empty_screen_layout);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
