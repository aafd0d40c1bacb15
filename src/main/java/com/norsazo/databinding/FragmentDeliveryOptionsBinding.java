/*
 * Wraps the delivery options screen. Plain views are found by id. The full-screen progress include
 * is bound as its own binding with the same component. That one binding is then published under
 * two field names.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;
import com.norsazo.views.fragments.shoppingcart.ShippingRateGroup;

/** Binding of layout/fragment_delivery_options. */
public class FragmentDeliveryOptionsBinding extends BaseBinding {
  public final View contentLayout;
  public final TextView titleText;
  /**
   * A custom view type from the shopping cart package; the lookup is cast to it, so the layout
   * must use ShippingRateGroup at radio_grp.
   */
  public final ShippingRateGroup radioGrp;
  public final TextView summaryButton;
  public final Button continueButton;
  public final FullScreenProgressBarBinding progressLayout;
  /** The same overlay as progressLayout. */
  public final FullScreenProgressBarBinding loadingLayout;

  public FragmentDeliveryOptionsBinding(View root, DataBindingComponent component) {
    super(root, component);
    contentLayout = root.findViewById(R.id.content_layout);
    titleText = root.findViewById(R.id.title_text);
    radioGrp = root.findViewById(R.id.radio_grp);
    summaryButton = root.findViewById(R.id.summary_button);
    continueButton = root.findViewById(R.id.continue_button);
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
    // An alias rather than a second binding, so it is null exactly when progressLayout is null.
    loadingLayout = progressLayout;
  }
}
