/*
 * Holds the address form's views, found once: a title, the contact and address inputs, an error
 * line, a summary link and a continue button. It also holds a nested binding for the included
 * full-screen progress layout. Screen code reads and fills the inputs through these fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_address. */
public class FragmentAddressBinding extends BaseBinding {
  public final TextView titleText;
  public final EditText emailInput;
  public final EditText nameInput;
  public final EditText address1Input;
  public final EditText address2Input;
  public final EditText zipcodeInput;
  public final EditText cityInput;
  public final EditText phoneInput;
  public final TextView errorText;
  public final TextView summaryButton;
  public final Button continueButton;
  public final FullScreenProgressBarBinding progressLayout;

  /**
   * The text field lookups each search the root's tree; a missing id leaves its field null.
   */
  public FragmentAddressBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    emailInput = root.findViewById(R.id.email_input);
    nameInput = root.findViewById(R.id.name_input);
    address1Input = root.findViewById(R.id.address1_input);
    address2Input = root.findViewById(R.id.address2_input);
    zipcodeInput = root.findViewById(R.id.zipcode_input);
    cityInput = root.findViewById(R.id.city_input);
    phoneInput = root.findViewById(R.id.phone_input);
    errorText = root.findViewById(R.id.error_text);
    summaryButton = root.findViewById(R.id.summary_button);
    continueButton = root.findViewById(R.id.continue_button);
    // The included layout gets its own binding from DataBindingUtil.bind, which picks
    // FullScreenProgressBarBinding from the included root's tag; only the outer root's tag is
    // cleared by BaseBinding.
    progressLayout = DataBindingUtil.bind(root.findViewById(R.id.progress_layout), component);
  }
}
