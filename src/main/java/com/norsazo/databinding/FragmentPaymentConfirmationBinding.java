/*
 * Binds the order confirmation screen shown after payment: the step view, the order number and
 * message texts, a continue button, and an included full-screen progress layout bound as its own
 * binding with the same component.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

/** Binding of layout/fragment_payment_confirmation. */
public class FragmentPaymentConfirmationBinding extends BaseBinding {
  public final HorizontalStepView stepView;
  public final TextView orderNumberText;
  public final TextView messageText;
  public final Button continueButton;
  public final FullScreenProgressBarBinding progressLayout;

  public FragmentPaymentConfirmationBinding(View root, DataBindingComponent component) {
    super(root, component);
    stepView = root.findViewById(R.id.step_view);
    orderNumberText = root.findViewById(R.id.order_number_text);
    messageText = root.findViewById(R.id.message_text);
    continueButton = root.findViewById(R.id.continue_button);
    // The included progress view is bound, not just found, so callers get its typed binding rather
    // than a bare View.
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
  }
}
