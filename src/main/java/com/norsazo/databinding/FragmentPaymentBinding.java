/*
 * Gives the checkout payment step typed access to its views, each found once under root in the
 * constructor. The fields come in groups: a back button and step view, a summary with item count
 * and total, shipping and billing address texts, and delivery method and cost. Further fields
 * cover a terms CheckBox, an error layout, the confirm button and a retry layout. Two separate
 * full-screen progress bindings come from included layouts. Every field is final, so the set of
 * views is fixed for the binding's life, and each is null when its id is missing.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

/** Binding of layout/fragment_payment. */
public class FragmentPaymentBinding extends BaseBinding {
  public final LinearLayout contentLayout;
  public final ImageView backButton;
  public final HorizontalStepView stepView;
  public final LinearLayout paymentContentLayout;
  public final LinearLayout summaryLayout;
  public final TextView itemCountText;
  public final TextView totalText;
  public final TextView shippingNameText;
  /**
   * Address lines are looked up separately as address1 and address2, once for shipping and again
   * for billing, with parallel ids.
   */
  public final TextView shippingAddress1Text;
  public final TextView shippingAddress2Text;
  public final TextView shippingCityText;
  public final TextView shippingZipcodeText;
  public final TextView shippingPhoneText;
  public final TextView shippingEmailText;
  public final TextView editAddressButton;
  public final TextView sameAddressText;
  public final LinearLayout billingAddressLayout;
  public final TextView billingNameText;
  public final TextView billingAddress1Text;
  public final TextView billingAddress2Text;
  public final TextView billingCityText;
  public final TextView billingZipcodeText;
  public final TextView billingPhoneText;
  public final TextView billingEmailText;
  public final TextView shippingMethodText;
  public final TextView shippingCostText;
  public final TextView editDeliveryButton;
  public final CheckBox termsCheckBox;
  public final LinearLayout paymentErrorLayout;
  public final Button confirmButton;
  public final LinearLayout retryLayout;
  public final FullScreenProgressBarBinding progressLayout;
  public final FullScreenProgressBarBinding loadingLayout;

  /**
   * findViewById searches all descendants of root, so views inside nested containers are found
   * directly from root without first looking up their parent.
   */
  public FragmentPaymentBinding(View root, DataBindingComponent component) {
    super(root, component);
    contentLayout = root.findViewById(R.id.content_layout);
    backButton = root.findViewById(R.id.back_button);
    // stepView is typed HorizontalStepView; if the layout uses another class under step_view, the
    // generic findViewById cast throws ClassCastException here, during construction.
    stepView = root.findViewById(R.id.step_view);
    paymentContentLayout = root.findViewById(R.id.payment_content_layout);
    summaryLayout = root.findViewById(R.id.summary_layout);
    itemCountText = root.findViewById(R.id.item_count_text);
    totalText = root.findViewById(R.id.total_text);
    shippingNameText = root.findViewById(R.id.shipping_name_text);
    shippingAddress1Text = root.findViewById(R.id.shipping_address1_text);
    shippingAddress2Text = root.findViewById(R.id.shipping_address2_text);
    shippingCityText = root.findViewById(R.id.shipping_city_text);
    shippingZipcodeText = root.findViewById(R.id.shipping_zipcode_text);
    shippingPhoneText = root.findViewById(R.id.shipping_phone_text);
    shippingEmailText = root.findViewById(R.id.shipping_email_text);
    editAddressButton = root.findViewById(R.id.edit_address_button);
    sameAddressText = root.findViewById(R.id.same_address_text);
    billingAddressLayout = root.findViewById(R.id.billing_address_layout);
    billingNameText = root.findViewById(R.id.billing_name_text);
    billingAddress1Text = root.findViewById(R.id.billing_address1_text);
    billingAddress2Text = root.findViewById(R.id.billing_address2_text);
    billingCityText = root.findViewById(R.id.billing_city_text);
    billingZipcodeText = root.findViewById(R.id.billing_zipcode_text);
    billingPhoneText = root.findViewById(R.id.billing_phone_text);
    billingEmailText = root.findViewById(R.id.billing_email_text);
    shippingMethodText = root.findViewById(R.id.shipping_method_text);
    shippingCostText = root.findViewById(R.id.shipping_cost_text);
    editDeliveryButton = root.findViewById(R.id.edit_delivery_button);
    // termsCheckBox is typed as a CheckBox, so callers can read its checked state straight from
    // the field.
    termsCheckBox = root.findViewById(R.id.terms_check_box);
    paymentErrorLayout = root.findViewById(R.id.payment_error_layout);
    confirmButton = root.findViewById(R.id.confirm_button);
    retryLayout = root.findViewById(R.id.retry_layout);
    // Unlike FragmentPaintEstimateBinding2, progressLayout and loadingLayout here are two distinct
    // bindings from progress_layout and loading_layout, so each can be shown or hidden on its own.
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
    loadingLayout = DataBindingUtil.bind(root.findViewById(R.id.loading_layout), component);
  }
}
