/*
 * Resolves the login screen's views once. These are headings, email and password inputs each
 * paired with its own error text, a not-found message, forgot-password, submit and sign-up
 * controls, and a progress view with its bar. Each field is assigned exactly once in the
 * constructor and holds null when the layout lacks its id.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norsazo.de.dulux.R;

/** Binding of layout/fragment_login. */
public class FragmentLoginBinding extends BaseBinding {
  public final TextView titleText;
  public final TextView descriptionText;
  public final EditText emailInput;
  /**
   * Error texts are separate from their inputs, so showing an error and editing the field act on
   * different views.
   */
  public final TextView emailError;
  public final EditText passwordInput;
  public final TextView passwordError;
  /**
   * A further message view beside the per-field errors, resolved the same way.
   */
  public final TextView notFoundView;
  public final TextView forgotPasswordButton;
  public final Button submitButton;
  /**
   * Sign-up has both a text and a Button; they are distinct views with separate ids.
   */
  public final TextView signUpText;
  public final Button signUpButton;
  public final FrameLayout progressView;
  public final ProgressBar progressBar;

  public FragmentLoginBinding(View root, DataBindingComponent component) {
    super(root, component);
    titleText = root.findViewById(R.id.title_text);
    descriptionText = root.findViewById(R.id.description_text);
    emailInput = root.findViewById(R.id.email_input);
    emailError = root.findViewById(R.id.email_error);
    passwordInput = root.findViewById(R.id.password_input);
    passwordError = root.findViewById(R.id.password_error);
    notFoundView = root.findViewById(R.id.not_found_view);
    forgotPasswordButton = root.findViewById(R.id.forgot_password_button);
    submitButton = root.findViewById(R.id.submit_button);
    signUpText = root.findViewById(R.id.sign_up_text);
    signUpButton = root.findViewById(R.id.sign_up_button);
    // The container and the bar are looked up separately, so each can be hidden or shown on its
    // own.
    progressView = root.findViewById(R.id.progress_view);
    progressBar = root.findViewById(R.id.progress_bar);
  }
}
