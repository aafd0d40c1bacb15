/*
 * Has no view fields; it only gives this layout a binding through BaseBinding.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/adapter_delivery_options. */
public class AdapterDeliveryOptionsBinding extends BaseBinding {
  public AdapterDeliveryOptionsBinding(View root, DataBindingComponent component) {
    super(root, component);
  }
}
