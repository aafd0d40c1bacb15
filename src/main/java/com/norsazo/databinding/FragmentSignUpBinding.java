/*
 * Binds the sign-up form: back and title texts, then name, email and password inputs, each paired
 * with an error TextView, plus a password hint and a continue button. Inputs and errors are
 * separate fields, so each input's error text can be set or hidden independently of the others.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_sign_up. */
public class FragmentSignUpBinding extends BaseBinding {
  /**
   * backButton is typed TextView, so the view under back_button in this layout must be a TextView
   * or construction throws ClassCastException.
   */
  public final TextView backButton;
  public final TextView titleText;
  public final EditText nameInput;
  public final TextView nameError;
  public final EditText emailInput;
  public final TextView emailError;
  public final EditText passwordInput;
  public final TextView passwordError;
  public final TextView passwordHint;
  public final Button continueButton;

  public FragmentSignUpBinding(View root, DataBindingComponent component) {
    super(root, component);
    backButton = root.findViewById(R.id.back_button);
    titleText = root.findViewById(R.id.title_text);
    nameInput = root.findViewById(R.id.name_input);
    nameError = root.findViewById(R.id.name_error);
    emailInput = root.findViewById(R.id.email_input);
    emailError = root.findViewById(R.id.email_error);
    passwordInput = root.findViewById(R.id.password_input);
    passwordError = root.findViewById(R.id.password_error);
    passwordHint = root.findViewById(R.id.password_hint);
    continueButton = root.findViewById(R.id.continue_button);
  }
}
